/*
 * Builds one Epoxy filter item per preset, marking the item at selectedIndex as selected. Clicking
 * a different item passes its preset to clickListener, moves selectedIndex to it and calls setData
 * with the same list. That call rebuilds the models so the highlight follows the click.
 */
package jp.co.oblato.fenleno.jalvevel.edit;

import com.airbnb.epoxy.TypedEpoxyController;

import app.export.EpoxyItemFilterModel;

import app.movie.edit.FilterPreset;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class FilterListController extends TypedEpoxyController<List<? extends FilterPreset>> {

  /**
   * Index of currently selected filter
   */
  private int selectedIndex = 0;

  /**
   * Filter click listener
   */
  private final Function1 clickListener;

  public FilterListController(Function1 clickListener) {
    super();
    this.clickListener = clickListener;
  }

  public int getSelectedIndex() {
    return selectedIndex;
  }

  /**
   * Only stores the index; the items' selected flags change at the next setData. An index outside
   * the list leaves every item unselected.
   */
  public final void setSelectedIndex(int selectedIndex) {
    this.selectedIndex = selectedIndex;
  }

  @java.lang.Override()
  public void buildModels(List<? extends FilterPreset> filters) {
    Iterator<? extends FilterPreset> iterator = filters.iterator();
    int index = 0;
    while (iterator.hasNext()) {
      FilterPreset filter = iterator.next();
      // Copied into a final local so each click lambda keeps its own item's position.
      final int position = index;
      EpoxyItemFilterModel model = new EpoxyItemFilterModel();
      // Ids are list positions, so each slot keeps its id across rebuilds and only its selected
      // flag and preset are rebound.
      model.id(position);
      model.filter_FilterPreset = filter;
      boolean selected = position == selectedIndex;
      model.selected_Boolean = selected;
      model.filterClickListener_OnClickListener = view -> {
        // Only react when a different filter is picked
        if (selectedIndex != position) {
          // The listener runs before selectedIndex changes, so it sees the previous selection if
          // it reads getSelectedIndex.
          clickListener.invoke(filter);
          selectedIndex = position;
          setData(filters);
        }
      };
      add(model);
      index++;
    }
  }
}
