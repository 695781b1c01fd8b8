/*
 * Packs many small one-argument functions into one function type selected by an integer kind.
 * invoke switches on kind, casts its Any? argument to the type the chosen private lambda expects,
 * and returns that lambda's result. An argument of the wrong type makes the cast throw. The
 * companion holds one shared instance per kind, plus @JvmField aliases that give Java callers the
 * same instances.
 */
package search.artist.ui

import app.sing.RecordingState
import app.statistics.StatisticsUiState
import jp.co.oblato.fenleno.R

private val sequenceIterator: (Sequence<*>) -> Iterator<*> = { it.iterator() }

private val identity: (Any?) -> Any? = { it }

private val lineIdentity: (String) -> String = { line -> line }

/**
 * True for every state except the two recording phases, null included.
 */
private val isNotRecording: (RecordingState?) -> Boolean =
    { it != RecordingState.BEFORE_RECORDING && it != RecordingState.RECORDING }

/**
 * Two stop causes share one message; any other state, and null, gives null.
 */
private val stopMessage: (RecordingState?) -> Int? = { state ->
    when (state) {
        RecordingState.STOPPED_BY_PITCH_TEMPO_CHANGE -> R.string.recording_stopped
        RecordingState.STOPPED_BY_REWIND -> R.string.recording_stopped
        RecordingState.STOPPED_BY_HEADPHONE -> R.string.recording_stopped_by_headphone
        RecordingState.STOPPED_ON_ERROR -> R.string.recording_stopped_on_error
        else -> null
    }
}

private val dailyStatistics: (StatisticsUiState) -> Any? =
    { state ->
        state.dailyStatistics
    }

/**
 * Only positive values get a plus sign: 3 gives "+3", 0 gives "0", -2 gives "-2".
 */
private val formatPitch: Function1<Int, String> =
    {
        if (it > 0) "+${it}" else "$it"
    }

/**
 * Shifts by 7, so -7 maps to 0 and 0 maps to 7.
 */
private val pitchToIndex: Function1<Int, Int> =
    {
        it + 7
    }

/**
 * Both offset bounds are strict, so -50 and 50 themselves fail.
 */
private val isAboveMinVideoOffset: Function1<Float, Boolean> =
    {
        it > -50F
    }

private val isBelowMaxVideoOffset: Function1<Float, Boolean> =
    {
        it < 50F
    }

/**
 * Matches exact float values only; any other tempo, such as 0.85F, falls back to 5, the same index
 * as 1.0F.
 */
private val tempoToIndex: Function1<Float, Int> =
    {
        when (it) {
            0.5F -> 0
            0.8F -> 1
            0.9F -> 2
            0.95F -> 3
            0.98F -> 4
            1.0F -> 5
            1.02F -> 6
            1.05F -> 7
            1.1F -> 8
            1.2F -> 9
            1.5F -> 10
            else -> 5
        }
    }

private val isBelowFourteen: Function1<Int, Boolean> =
    {
        it < 14
    }

/**
 * Same body as isAboveZero, so kinds 17 and 21 give equal results.
 */
private val isPositive: Function1<Int, Boolean> =
    {
        it > 0
    }

private val isAboveZero: Function1<Int, Boolean> =
    {
        it > 0
    }

private val isBelowTen: Function1<Int, Boolean> =
    {
        it < 10
    }

private val isNull: (Any?) -> Boolean = { it == null }

class SearchLambdaSwitch(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Kinds 0 to 13 return null for any argument; every unlisted kind, negative ones included,
        // takes the else branch and requires a String.
        return when (kind) {
            // These kinds ignore their argument.
            in 0..13 -> null
            // This cast is non-null, so a null argument throws here, unlike kinds 15 and 16, which
            // accept null.
            14 -> dailyStatistics(p1 as StatisticsUiState)
            15 -> stopMessage(p1 as RecordingState?)
            16 -> isNotRecording(p1 as RecordingState?)
            // Kinds that cast through Number accept any numeric box and truncate it, so 2.7
            // becomes 2; kinds that cast to Int or Float need exactly that box type.
            17 -> isPositive((p1 as Number).toInt())
            18 -> pitchToIndex(p1 as Int)
            19 -> formatPitch(p1 as Int)
            20 -> isBelowFourteen((p1 as Number).toInt())
            21 -> isAboveZero((p1 as Number).toInt())
            22 -> tempoToIndex(p1 as Float)
            23 -> isBelowTen((p1 as Number).toInt())
            24 -> isAboveMinVideoOffset(p1 as Float)
            25 -> isBelowMaxVideoOffset(p1 as Float)
            26 -> sequenceIterator(p1 as Sequence<*>)
            27 -> identity(p1)
            28 -> isNull(p1)
            else -> lineIdentity(p1 as String)
        }
    }

    /**
     * One shared instance per kind, so callers reuse these objects instead of creating new ones.
     */
    companion object {
        val Variant0 = SearchLambdaSwitch(0)
        val Variant1 = SearchLambdaSwitch(1)
        val Variant2 = SearchLambdaSwitch(2)
        val Variant3 = SearchLambdaSwitch(3)
        val Variant4 = SearchLambdaSwitch(4)
        val Variant5 = SearchLambdaSwitch(5)
        val Variant6 = SearchLambdaSwitch(6)
        val Variant7 = SearchLambdaSwitch(7)
        val Variant8 = SearchLambdaSwitch(8)
        val Variant9 = SearchLambdaSwitch(9)
        val Variant10 = SearchLambdaSwitch(10)
        val Variant11 = SearchLambdaSwitch(11)
        val Variant12 = SearchLambdaSwitch(12)
        val Variant13 = SearchLambdaSwitch(13)
        val DailyStatistics = SearchLambdaSwitch(14)
        val StopMessage = SearchLambdaSwitch(15)
        val IsNotRecording = SearchLambdaSwitch(16)
        val IsPositive = SearchLambdaSwitch(17)
        val PitchToIndex = SearchLambdaSwitch(18)
        val FormatPitch = SearchLambdaSwitch(19)
        val IsBelowFourteen = SearchLambdaSwitch(20)
        val IsAboveZero = SearchLambdaSwitch(21)
        val TempoToIndex = SearchLambdaSwitch(22)
        val IsBelowTen = SearchLambdaSwitch(23)
        val IsAboveMinVideoOffset = SearchLambdaSwitch(24)
        val IsBelowMaxVideoOffset = SearchLambdaSwitch(25)
        val SequenceIterator = SearchLambdaSwitch(26)
        val Identity = SearchLambdaSwitch(27)
        val IsNull = SearchLambdaSwitch(28)
        val LineIdentity = SearchLambdaSwitch(29)

        // The same kinds under the static names the Java view models map their LiveData with.
        @JvmField val Variant15 = StopMessage
        @JvmField val Variant16 = IsNotRecording
        /**
         * Each alias is the same object as its Kotlin-named counterpart, so equality and identity
         * checks between the two names hold.
         */
        @JvmField val MODE_LABEL = PitchToIndex
        @JvmField val MODE_ICON = FormatPitch
        @JvmField val MODE_TITLE = IsPositive
        @JvmField val MODE_DESCRIPTION = IsBelowFourteen
        @JvmField val SPEED_LABEL = TempoToIndex
        @JvmField val SPEED_TITLE = IsAboveZero
        @JvmField val SPEED_DESCRIPTION = IsBelowTen
        @JvmField val SOURCE_TITLE = IsAboveMinVideoOffset
        @JvmField val SOURCE_DESCRIPTION = IsBelowMaxVideoOffset
    }
}
