/*
 * Immutable value holding one song's singing settings: volume, guide flag, pitch, tempo, and an
 * optional effect with its intensity. A second constructor picks defaults by bitmask. equals and
 * hashCode cover all seven fields, so instances with equal values match as map or set keys.
 */
package app.event;


import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * 歌唱設定を表現する型です。
 */
public final class CachedSingSettings {

    /**
     * 楽曲 ID です。
     */
    public final int songId;

    /**
     * 音量です。
     */
    public final float volume;

    /**
     * ガイドの有無です。
     */
    public final boolean guide;

    /**
     * ピッチです。
     */
    public final int pitch;

    /**
     * テンポです。
     */
    public final float tempo;

    /**
     * エフェクトのタイプです。
     */
    @Nullable
    public final String effect;

    /**
     * エフェクトの強さです。
     */
    public final float effectIntensity;

    public CachedSingSettings(final int songId, final float volume, final boolean guide, final int pitch, final float tempo, @Nullable final String effect, final float effectIntensity) {
        this.songId = songId;
        this.volume = volume;
        this.guide = guide;
        this.pitch = pitch;
        this.tempo = tempo;
        this.effect = effect;
        this.effectIntensity = effectIntensity;
    }

    /**
     * {@code defaults} の各ビットが立っている値には既定値を使います。
     */
    public CachedSingSettings(final int songId, final float volume, final int defaults) {
        // Bit 2 sets volume to 50.0, 4 turns guide on, 0x10 sets tempo to 1.0, 0x20 sets effect to
        // "studio", and 0x40 sets effectIntensity to 50.0. Unset bits give the passed volume,
        // false, 0.0, null and 0.0, and pitch is always 0. For example, defaults 0x16 gives volume
        // 50.0, guide true, tempo 1.0, no effect and intensity 0.0.
        this(songId, (defaults & 2) != 0 ? 50.0F : volume, (defaults & 4) != 0, 0, (defaults & 0x10) != 0 ? 1.0F : 0.0F,
                (defaults & 0x20) != 0 ? "studio" : null, (defaults & 0x40) != 0 ? 50.0F : 0.0F);
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, so fields that are equal under
        // equals give equal hashes.
        final int songIdHash = Integer.hashCode(songId) * 31;
        final int volumeHash = (Float.hashCode(volume) + songIdHash) * 31;
        final int guideFlag = guide ? 1 : 0;
        // guideFlag is already 0 or 1, so this adds 1 for true and 0 for false.
        final int guideHash = (volumeHash + (guideFlag != 0 ? 1 : guideFlag)) * 31;
        final int pitchHash = (Integer.hashCode(pitch) + guideHash) * 31;
        final int tempoHash = (Float.hashCode(tempo) + pitchHash) * 31;
        final int effectHash = (tempoHash + (effect == null ? 0 : effect.hashCode())) * 31;
        return Float.hashCode(effectIntensity) + effectHash;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CachedSingSettings)) {
            return false;
        }
        final CachedSingSettings settings = (CachedSingSettings) other;
        if (this.songId != settings.songId) {
            return false;
        }
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
        // matches Float.hashCode.
        if (Float.compare(volume, settings.volume) != 0) {
            return false;
        }
        if (guide != settings.guide) {
            return false;
        }
        if (pitch != settings.pitch) {
            return false;
        }
        if (Float.compare(tempo, settings.tempo) != 0) {
            return false;
        }
        // areEqual also counts two null effects as equal.
        if (!Intrinsics.areEqual(effect, settings.effect)) {
            return false;
        }
        return Float.compare(effectIntensity, settings.effectIntensity) == 0;
    }

    @Override
    public String toString() {
        return "CachedSingSettings(songId=" + songId + ", volume=" + volume + ", guide=" + guide + ", pitch=" + pitch + ", tempo=" + tempo
                + ", effect=" + effect + ", effectIntensity=" + effectIntensity + ")";
    }
}
