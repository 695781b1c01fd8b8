/*
 * Lists the items that event information is split into, from title to cautions, and ties each one
 * to the string resource used as its label.
 */
package app.event.ui;

import androidx.annotation.StringRes;

import jp.co.oblato.fenleno.R;

/**
 * イベント情報がどの項目に該当するか。
 */
public enum EventField {
    /** タイトル。 */
    TITLE(R.string.event_title),
    /** 開催期間。 */
    HOLDING_PERIOD(R.string.holding_period),
    /** 審査日。 */
    JUDGE_AT(R.string.judge_at),
    /** 賞。 */
    PRIZE(R.string.prize),
    /** 参加方法。 */
    PARTICIPATE_INFO(R.string.participate_info),
    /** イベント内楽曲。 */
    SONGS(R.string.event_songs),
    /** 審査基準。 */
    JUDGEMENT(R.string.judgement),
    /** イベント詳細。 */
    DESCRIPTION(R.string.event_description),
    /** グループ。 */
    GROUP(R.string.event_group),
    /** 注意事項。 */
    CAUTIONS(R.string.cautions);

    /**
     * Label resource, fixed for each constant by the constructor and read through getResId.
     */
    @StringRes
    private final int resId;

    EventField(@StringRes int resId) {
        this.resId = resId;
    }

    @StringRes
    public final int getResId() {
        return resId;
    }
}
