package app.profile.coinhistory;

/** Marks the activity component of the screen; app.di2.ViewModelKeysProvider implements it. */
public interface CoinHistoriesComponent {
}
