/*
 * Single-method callback that receives an owner id as an int.
 */
package jp.co.oblato.fenleno.data.entity;

public interface MovieOwnerChangedListener {

    void onMovieOwnerChanged(int ownerId);
}
