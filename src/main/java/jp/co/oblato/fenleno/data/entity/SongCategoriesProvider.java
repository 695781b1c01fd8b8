/*
 * Single-method interface that supplies a list of SongCategory values.
 */
package jp.co.oblato.fenleno.data.entity;

import java.util.List;

public interface SongCategoriesProvider {

    List<SongCategory> getSongCategories();
}
