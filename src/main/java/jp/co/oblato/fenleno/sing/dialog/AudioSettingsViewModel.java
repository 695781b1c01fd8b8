/*
 * Holds the audio settings dialog state as LiveData. The four volume values start at 50.0, enabled
 * starts at true, mode at 0 and speed at 1.0, while source, device, item and error state start
 * with no value. Label, title, description and icon values are derived with Transformations.map
 * using mapping functions from SearchLambdaSwitch. Mode and speed are mapped in two stages: for
 * example, mode feeds modeLabel, which in turn feeds modeTitle and modeDescription. The second
 * block of fields only copies references to the first, so layouts bound to either name share one
 * stream and a write through any alias reaches every observer.
 */
package jp.co.oblato.fenleno.sing.dialog;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.dialog2.ScreenType;

import jp.co.oblato.fenleno.data.entity.Event;

import search.artist.ui.SearchLambdaSwitch;

import app.repository.SingSettingsRepository;


@SuppressWarnings("unchecked")
public final class AudioSettingsViewModel extends ViewModel {

    public static final Object Companion = new Object();
    /**
     * Not set by the constructor, so it stays null until assigned from outside.
     */
    public ScreenType screenType;
    public final SingSettingsRepository repository;
    public final MutableLiveData volume;
    public final MutableLiveData micVolume;
    public final MutableLiveData playbackVolume;
    public final MutableLiveData bgmVolume;
    /**
     * Starts with no value and is shared by firstSwitchChecked and monitorEnabled, so all three
     * names read and write the same state.
     */
    public final MutableLiveData errorState;
    public final MutableLiveData enabled;
    public final MutableLiveData mode;
    public final MutableLiveData speed;
    /**
     * Derived values are recomputed only while the result has an active observer, since
     * Transformations.map subscribes to its source lazily.
     */
    public final LiveData modeLabel;
    public final LiveData modeTitle;
    public final LiveData modeDescription;
    public final LiveData speedLabel;
    public final LiveData speedTitle;
    public final LiveData speedDescription;
    public final MutableLiveData selectedSource;
    public final LiveData sourceTitle;
    public final LiveData sourceDescription;
    public final LiveData modeIcon;
    public final MutableLiveData selectedDevice;
    public final MutableLiveData selectedItem;
    public final Event closeEvent;
    public final Event saveEvent;
    public final Event resetEvent;
    /**
     * The names the data-binding layouts read and write: each is the same LiveData as the field it
     * is set from, so a two-way control reads what it writes.
     */
    public final MutableLiveData firstSliderValue;
    public final MutableLiveData secondSliderValue;
    public final MutableLiveData thirdSliderValue;
    public final MutableLiveData reverb;
    public final MutableLiveData firstSwitchChecked;
    public final MutableLiveData monitorEnabled;
    public final MutableLiveData secondSwitchChecked;
    public final MutableLiveData toggleEnabled;
    public final MutableLiveData venueType;
    public final MutableLiveData reverbType;
    public final MutableLiveData venueEffectLevel;
    public final MutableLiveData selectedPitch;
    public final LiveData modeLabelText;
    public final LiveData canDecreaseModeLabel;
    public final LiveData canIncreaseModeLabel;
    public final LiveData canDecreaseSpeedLabel;
    public final LiveData canIncreaseSpeedLabel;
    public final LiveData canDecreaseSelectedSource;
    public final LiveData canIncreaseSelectedSource;

    public AudioSettingsViewModel(final SingSettingsRepository repository) {
        this.repository = repository;
        // Each volume gets its own LiveData, so a slider bound to firstSliderValue shows 50.0
        // until moved, and moving it leaves micVolume untouched.
        this.volume = new MutableLiveData<>(Float.valueOf(50.0F));
        this.micVolume = new MutableLiveData<>(Float.valueOf(50.0F));
        this.playbackVolume = new MutableLiveData<>(Float.valueOf(50.0F));
        this.bgmVolume = new MutableLiveData<>(Float.valueOf(50.0F));
        this.errorState = new MutableLiveData<>();
        this.enabled = new MutableLiveData<>(true);
        this.mode = new MutableLiveData<>(0);
        this.speed = new MutableLiveData<>(1.0F);
        this.modeLabel = Transformations.map(this.mode, SearchLambdaSwitch.MODE_LABEL);
        this.speedLabel = Transformations.map(this.speed, SearchLambdaSwitch.SPEED_LABEL);
        this.selectedSource = new MutableLiveData<>();
        this.sourceTitle = Transformations.map(this.selectedSource, SearchLambdaSwitch.SOURCE_TITLE);
        this.sourceDescription = Transformations.map(this.selectedSource, SearchLambdaSwitch.SOURCE_DESCRIPTION);
        this.modeIcon = Transformations.map(this.mode, SearchLambdaSwitch.MODE_ICON);
        this.selectedDevice = new MutableLiveData<>();
        this.selectedItem = new MutableLiveData<>();
        this.closeEvent = new Event();
        this.saveEvent = new Event();
        this.resetEvent = new Event();
        // These maps use modeLabel and speedLabel as sources, so they must come after those fields
        // are assigned; moved earlier, they would receive null.
        this.modeTitle = Transformations.map(this.modeLabel, SearchLambdaSwitch.MODE_TITLE);
        this.modeDescription = Transformations.map(this.modeLabel, SearchLambdaSwitch.MODE_DESCRIPTION);
        this.speedTitle = Transformations.map(this.speedLabel, SearchLambdaSwitch.SPEED_TITLE);
        this.speedDescription = Transformations.map(this.speedLabel, SearchLambdaSwitch.SPEED_DESCRIPTION);
        // Assigned last because each line copies a reference; if one ran before its source field
        // was set, the alias would stay null for good.
        this.firstSliderValue = this.volume;
        this.secondSliderValue = this.micVolume;
        this.thirdSliderValue = this.playbackVolume;
        // reverb and thirdSliderValue are the same object as playbackVolume.
        this.reverb = this.playbackVolume;
        this.firstSwitchChecked = this.errorState;
        this.monitorEnabled = this.errorState;
        this.secondSwitchChecked = this.enabled;
        this.toggleEnabled = this.enabled;
        this.venueType = this.selectedDevice;
        this.reverbType = this.selectedDevice;
        this.venueEffectLevel = this.selectedItem;
        this.selectedPitch = this.selectedItem;
        this.modeLabelText = this.modeIcon;
        // The canDecrease and canIncrease names emit whatever the title and description mappers
        // produce; for example, canDecreaseModeLabel updates whenever modeTitle does.
        this.canDecreaseModeLabel = this.modeTitle;
        this.canIncreaseModeLabel = this.modeDescription;
        this.canDecreaseSpeedLabel = this.speedTitle;
        this.canIncreaseSpeedLabel = this.speedDescription;
        this.canDecreaseSelectedSource = this.sourceTitle;
        this.canIncreaseSelectedSource = this.sourceDescription;
    }

}
