package com.dorratro.labcv.core;

/**
 * 利用可能なフィルター効果のオプションを列挙したもの
 * [EN] An enumeration of the available filter effect options
 *
 * @param path 対応する BytePlus エフェクトのパス / [EN] Path to the corresponding BytePlus effect
 */
public enum FilterEffect {
    // BytePlus 効果なし
    OFF(null),
    // ナチュラルメイク
    NATURAL_MAKEUP("style_makeup/aidou"),
    // キュートメイク
    CUTE_MAKEUP("style_makeup/yuanqi"),
    // クールメイク
    COOL_MAKEUP("style_makeup/nuannan"),
    // ジライメイク
    JIRAI_MAKEUP("stickers/DollFace_7116851300839620609"),
    // プレッピールックメイク
    PREPPY_MAKEUP("stickers/PreppyLook_7116850217215033346"),
    // ベルメイク
    BELL_MAKEUP("stickers/Belle_7116851046077300737"),
    // グリッター
    GLITTER("stickers/guangdianmianmo_7031859746992160782"),
    // グリッタードッグ
    GLITTER_DOG("stickers/Doguinhocombrilhos_7116850542986985473"),
    // ウサギ
    RABBIT("stickers/mengtutu_7031859188583153700"),
    // クマ
    BEAR("stickers/qqguodongxiong_7031857014137667620"),
    // 蝶
    VIVID_HAIR("stickers/butterfly_7184210149799903287"),
    //  古い映画風のフィルター
    OLD_MOVIE("stickers/OldMovie_7116808400307224578"),
    //  市松模様のエフェクト
    CHECKER("stickers/qipangelvjing_7040973275699544071"),
    //  モノクロのフィルターエフェクト
    MONOCHROME("stickers/heibaidapian_7031857476468129829"),
    //  夜景のエフェクト
    NIGHT_VIEW("stickers/yejing_7204619961367855161"),
    //  デジタルノイズ
    DIGITAL_NOISE("stickers/linghunchuqiao_7196851618531950647"),
    //  三分割のエフェクト
    TRISECTION("stickers/sanpingzhuizonglian_7202022405954076730"),
    //  ネガ反転のエフェクト
    NEGATIVE("stickers/fanxianglansexingqiu_7143850448733552647"),
    //  歪んだ世界
    WARP("stickers/WarpedWorld_7116848268357468162"),
    //  ピンホールカメラ効果
    PINHOLE("stickers/sanselvjing_6917476984428462088"),
    //  水滴
    WATER_DROPS("stickers/cashiyudi_6917476965948227592"),
    //  お姫様のエフェクト
    PRINCESS("stickers/CartoonPrincess02_7116846789147983874"),
    //  バーチャル
    VIRTUAL("stickers/chaokunvsheng_7184210236482633765"),
    //  スケッチ（絵画効果）
    SKETCH("stickers/MySketchbook_7116841319017201666");

    // リソースへのパス
    // [EN] Path to the resource
    private final String path;

    /**
     * path is relative to a resource root; OFF passes null, so getPath returns null for it and
     * callers must check before building a file path.
     */
    FilterEffect(String path) {
        this.path = path;
    }

    /**
     * Makeup entries start with style_makeup/ and the rest with stickers/, so whatever root the
     * path is joined to must hold both folders.
     */
    public final String getPath() {
        return path;
    }
}
