/*
 * Maps LoadState ordinals for switches. LOADING gives 1 and FAILED gives 2, while every other
 * state, including SUCCESS, stays 0.
 */
package jp.co.oblato.fenleno.group.detail;

import jp.co.oblato.fenleno.data.entity.LoadState;

public abstract class LoadStateSwitchMap {

	public static final int[] $SwitchMap$jp$co$mixi$fenleno$data$entity$LoadState;

	static {
		int[] map = new int[LoadState.values().length];
		try {
			map[LoadState.LOADING.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			map[LoadState.FAILED.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$jp$co$mixi$fenleno$data$entity$LoadState = map;
	}

}
