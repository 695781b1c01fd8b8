package callback;

/** A data-bound list row's click callback: the row's adapter position. */
public interface ClickHandler {
    void onRowClick(int adapterPosition);
}
