/*
 * Builds the map that Hilt's view-model factory uses to create view models, and offers methods
 * that assemble repositories from the application-wide providers. Each of the 126 fields holds a
 * ViewModelFactory given the singleton component, this component and an id from 0 to 125.
 * getHiltViewModelMap lists the fields by id and zips that list with the names from
 * ViewModelKeysProvider, so a name and a factory are matched by position alone. The create methods
 * read singletonImpl's providers on each call and return a new repository. The clients and account
 * inside come from cached bindings and are shared with every other repository that takes them.
 */
package app.di2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.data.dao.SingSettingDao
import app.event2.EventEmitter
import app.repository.ArtistRepository
import app.repository.AuthRepository
import app.repository.EventRepository
import app.repository.FollowRepository
import app.repository.GroupRepository
import app.repository.LiveRepository
import app.repository.PlaylistRepository
import app.repository.SingSettingsRepository
import app.repository.SongRepository
import jp.co.oblato.fenleno.data.api.client.AccountApiClient
import jp.co.oblato.fenleno.data.api.client.ArtistApiClient
import jp.co.oblato.fenleno.data.api.client.AuthApiClient
import jp.co.oblato.fenleno.data.api.client.DataTransferClient
import jp.co.oblato.fenleno.data.api.client.EventApiClient
import jp.co.oblato.fenleno.data.api.client.GroupApiClient
import jp.co.oblato.fenleno.data.api.client.LiveApiClient
import jp.co.oblato.fenleno.data.api.client.SongApiClient
import jp.co.oblato.fenleno.data.api.client.UserApiClient
import jp.co.oblato.fenleno.data.entity.Account
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.internal.LazyClassKeyMap
import javax.inject.Provider

/**
 * Every factory here is built against the savedStateHandle given at construction. singletonImpl is
 * the application-wide component, so all instances of this class draw on the same cached bindings.
 */
class ViewModelFactoryImpl(
    @JvmField val singletonImpl: SingletonComponentImpl,
    viewModelCImpl: ComponentManagerImpl,
    @JvmField val savedStateHandle: SavedStateHandle,
) : ViewModelComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint,
    GeneratedComponent {
    /**
     * Kotlin assigns the constructor properties singletonImpl and savedStateHandle before any body
     * initializer runs, so each factory below sees them already set. The viewModelFI fields are
     * initialized in order, so while one factory is being built, the fields declared after it are
     * still null. A factory that read a later sibling from its constructor would get null.
     */
    @JvmField var viewModelFI0: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 0)
    /**
     * The id passed to each factory equals the field's suffix, here 1. That equality keeps a
     * factory lined up with its name, because the list in getHiltViewModelMap is written in suffix
     * order.
     */
    @JvmField var viewModelFI1: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 1)
    @JvmField var viewModelFI2: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 2)
    @JvmField var viewModelFI3: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 3)
    @JvmField var viewModelFI4: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 4)
    @JvmField var viewModelFI5: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 5)
    @JvmField var viewModelFI6: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 6)
    @JvmField var viewModelFI7: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 7)
    @JvmField var viewModelFI8: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 8)
    @JvmField var viewModelFI9: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 9)
    @JvmField var viewModelFI10: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 10)

    /**
     * Adding a view model takes three matching edits. Add a new field with the next id, put its
     * entry at the same position in the list below, and put its name at the same position in
     * ViewModelKeysProvider.viewModelNames().
     */
    @JvmField var viewModelFI11: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 11)

    @JvmField var viewModelFI12: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 12)

    @JvmField var viewModelFI13: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 13)

    @JvmField var viewModelFI14: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 14)

    @JvmField var viewModelFI15: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 15)

    @JvmField var viewModelFI16: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 16)

    @JvmField var viewModelFI17: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 17)

    @JvmField var viewModelFI18: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 18)

    @JvmField var viewModelFI19: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 19)

    @JvmField var viewModelFI20: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 20)

    @JvmField var viewModelFI21: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 21)

    /**
     * Fields are public var, so any of them can be replaced after construction.
     * getHiltViewModelMap reads the fields when it runs, so a replacement shows up in maps built
     * afterwards and not in maps already returned.
     */
    @JvmField var viewModelFI22: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 22)

    @JvmField var viewModelFI23: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 23)

    @JvmField var viewModelFI24: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 24)

    @JvmField var viewModelFI25: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 25)

    @JvmField var viewModelFI26: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 26)

    @JvmField var viewModelFI27: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 27)

    @JvmField var viewModelFI28: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 28)

    @JvmField var viewModelFI29: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 29)

    @JvmField var viewModelFI30: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 30)

    @JvmField var viewModelFI31: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 31)

    @JvmField var viewModelFI32: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 32)

    @JvmField var viewModelFI33: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 33)

    @JvmField var viewModelFI34: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 34)

    @JvmField var viewModelFI35: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 35)

    @JvmField var viewModelFI36: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 36)

    @JvmField var viewModelFI37: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 37)

    @JvmField var viewModelFI38: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 38)

    @JvmField var viewModelFI39: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 39)

    /**
     * Every field has the same declared type, ViewModelFactory<ViewModel>, and is listed as a
     * Provider<ViewModel>. So the compiler cannot catch a field placed at the wrong position in
     * the list or a wrong id passed here.
     */
    @JvmField var viewModelFI40: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 40)

    @JvmField var viewModelFI41: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 41)

    @JvmField var viewModelFI42: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 42)

    @JvmField var viewModelFI43: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 43)

    @JvmField var viewModelFI44: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 44)

    @JvmField var viewModelFI45: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 45)

    @JvmField var viewModelFI46: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 46)

    @JvmField var viewModelFI47: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 47)

    @JvmField var viewModelFI48: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 48)

    @JvmField var viewModelFI49: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 49)

    @JvmField var viewModelFI50: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 50)

    @JvmField var viewModelFI51: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 51)

    @JvmField var viewModelFI52: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 52)

    @JvmField var viewModelFI53: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 53)

    @JvmField var viewModelFI54: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 54)

    @JvmField var viewModelFI55: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 55)

    @JvmField var viewModelFI56: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 56)

    @JvmField var viewModelFI57: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 57)

    @JvmField var viewModelFI58: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 58)

    @JvmField var viewModelFI59: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 59)

    @JvmField var viewModelFI60: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 60)

    @JvmField var viewModelFI61: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 61)

    @JvmField var viewModelFI62: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 62)

    @JvmField var viewModelFI63: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 63)

    @JvmField var viewModelFI64: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 64)

    @JvmField var viewModelFI65: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 65)

    @JvmField var viewModelFI66: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 66)

    @JvmField var viewModelFI67: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 67)

    @JvmField var viewModelFI68: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 68)

    @JvmField var viewModelFI69: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 69)

    /**
     * All 126 factories are constructed with this component, whether or not their view models are
     * ever requested.
     */
    @JvmField var viewModelFI70: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 70)

    @JvmField var viewModelFI71: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 71)

    @JvmField var viewModelFI72: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 72)

    @JvmField var viewModelFI73: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 73)

    @JvmField var viewModelFI74: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 74)

    @JvmField var viewModelFI75: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 75)

    @JvmField var viewModelFI76: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 76)

    @JvmField var viewModelFI77: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 77)

    @JvmField var viewModelFI78: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 78)

    @JvmField var viewModelFI79: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 79)

    @JvmField var viewModelFI80: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 80)

    @JvmField var viewModelFI81: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 81)

    @JvmField var viewModelFI82: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 82)

    @JvmField var viewModelFI83: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 83)

    @JvmField var viewModelFI84: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 84)

    /**
     * Because every field is assigned during construction, the work done by a ViewModelFactory
     * constructor is repeated 126 times for each instance of this class.
     */
    @JvmField var viewModelFI85: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 85)

    @JvmField var viewModelFI86: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 86)

    @JvmField var viewModelFI87: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 87)

    @JvmField var viewModelFI88: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 88)

    @JvmField var viewModelFI89: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 89)

    @JvmField var viewModelFI90: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 90)

    @JvmField var viewModelFI91: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 91)

    @JvmField var viewModelFI92: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 92)

    @JvmField var viewModelFI93: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 93)

    @JvmField var viewModelFI94: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 94)

    @JvmField var viewModelFI95: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 95)

    @JvmField var viewModelFI96: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 96)

    @JvmField var viewModelFI97: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 97)

    @JvmField var viewModelFI98: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 98)

    @JvmField var viewModelFI99: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 99)

    /**
     * From here the ids have three digits. The list below holds five ids per row after the first,
     * so for example viewModelFI103 sits in the row that starts at viewModelFI101.
     */
    @JvmField var viewModelFI100: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 100)

    @JvmField var viewModelFI101: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 101)

    @JvmField var viewModelFI102: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 102)

    @JvmField var viewModelFI103: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 103)

    @JvmField var viewModelFI104: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 104)

    @JvmField var viewModelFI105: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 105)

    @JvmField var viewModelFI106: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 106)

    @JvmField var viewModelFI107: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 107)

    @JvmField var viewModelFI108: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 108)

    @JvmField var viewModelFI109: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 109)

    @JvmField var viewModelFI110: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 110)

    @JvmField var viewModelFI111: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 111)

    @JvmField var viewModelFI112: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 112)

    @JvmField var viewModelFI113: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 113)

    @JvmField var viewModelFI114: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 114)

    @JvmField var viewModelFI115: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 115)

    @JvmField var viewModelFI116: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 116)

    @JvmField var viewModelFI117: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 117)

    @JvmField var viewModelFI118: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 118)

    @JvmField var viewModelFI119: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 119)

    @JvmField var viewModelFI120: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 120)

    @JvmField var viewModelFI121: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 121)

    @JvmField var viewModelFI122: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 122)

    @JvmField var viewModelFI123: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 123)

    @JvmField var viewModelFI124: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 124)

    /**
     * The last id is 125, so there are 126 factories. zip stops at the shorter side, so a names
     * list longer than 126 leaves its extra names without an entry. A shorter one drops the
     * factories past its length.
     */
    @JvmField var viewModelFI125: ViewModelFactory<ViewModel> = ViewModelFactory(singletonImpl, this, 125)

    /** Hilt's view-model map: each name of ViewModelKeysProvider with the factory of the same id. */
    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> {
        // List position is the only link to a name: viewModelFI0 pairs with the first name,
        // viewModelFI5 with the sixth, and so on.
        val factories = listOf<Provider<ViewModel>>(
            viewModelFI0, viewModelFI1, viewModelFI2, viewModelFI3, viewModelFI4, viewModelFI5,
            viewModelFI6, viewModelFI7, viewModelFI8, viewModelFI9, viewModelFI10,
            viewModelFI11, viewModelFI12, viewModelFI13, viewModelFI14, viewModelFI15,
            viewModelFI16, viewModelFI17, viewModelFI18, viewModelFI19, viewModelFI20,
            viewModelFI21, viewModelFI22, viewModelFI23, viewModelFI24, viewModelFI25,
            viewModelFI26, viewModelFI27, viewModelFI28, viewModelFI29, viewModelFI30,
            viewModelFI31, viewModelFI32, viewModelFI33, viewModelFI34, viewModelFI35,
            viewModelFI36, viewModelFI37, viewModelFI38, viewModelFI39, viewModelFI40,
            viewModelFI41, viewModelFI42, viewModelFI43, viewModelFI44, viewModelFI45,
            viewModelFI46, viewModelFI47, viewModelFI48, viewModelFI49, viewModelFI50,
            viewModelFI51, viewModelFI52, viewModelFI53, viewModelFI54, viewModelFI55,
            viewModelFI56, viewModelFI57, viewModelFI58, viewModelFI59, viewModelFI60,
            viewModelFI61, viewModelFI62, viewModelFI63, viewModelFI64, viewModelFI65,
            viewModelFI66, viewModelFI67, viewModelFI68, viewModelFI69, viewModelFI70,
            viewModelFI71, viewModelFI72, viewModelFI73, viewModelFI74, viewModelFI75,
            viewModelFI76, viewModelFI77, viewModelFI78, viewModelFI79, viewModelFI80,
            viewModelFI81, viewModelFI82, viewModelFI83, viewModelFI84, viewModelFI85,
            viewModelFI86, viewModelFI87, viewModelFI88, viewModelFI89, viewModelFI90,
            viewModelFI91, viewModelFI92, viewModelFI93, viewModelFI94, viewModelFI95,
            viewModelFI96, viewModelFI97, viewModelFI98, viewModelFI99, viewModelFI100,
            viewModelFI101, viewModelFI102, viewModelFI103, viewModelFI104, viewModelFI105,
            viewModelFI106, viewModelFI107, viewModelFI108, viewModelFI109, viewModelFI110,
            viewModelFI111, viewModelFI112, viewModelFI113, viewModelFI114, viewModelFI115,
            viewModelFI116, viewModelFI117, viewModelFI118, viewModelFI119, viewModelFI120,
            viewModelFI121, viewModelFI122, viewModelFI123, viewModelFI124, viewModelFI125,
        )
        // Each call builds a new map. If a name repeats, toMap keeps the later pair, so the
        // repeated name maps to the later factory. LazyClassKeyMap.of presents the name-keyed map
        // as one keyed by Class, matching a Class by its name when it is looked up.
        return LazyClassKeyMap.of(ViewModelKeysProvider.viewModelNames().zip(factories).toMap())
    }

    /**
     * No view model is registered for assisted creation here, so every lookup goes through the map
     * above.
     */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()

    /**
     * Each call returns a new ArtistRepository. Its client, account and EventEmitter are the
     * instances cached by singletonImpl, so they are shared with other repositories.
     */
    fun createArtistUseCase(): ArtistRepository {
        val artistApiClient = singletonImpl.artistApiClientProvider.get() as ArtistApiClient
        val account = singletonImpl.accountProvider.get() as Account
        val preferences = singletonImpl.preferencesProvider.get() as EventEmitter
        return ArtistRepository(artistApiClient, account, preferences)
    }

    /**
     * dataStoreRepository is a new PreferencesRepository on each call. Two AuthRepository
     * instances never share one, though both wrap the same DataStore from singletonImpl.
     */
    fun createAuthUseCase(): AuthRepository {
        val context = singletonImpl.contextHolder.context
        val account = singletonImpl.accountProvider.get() as Account
        val preferences = singletonImpl.preferencesProvider.get() as EventEmitter
        val dataStoreRepository = singletonImpl.createDataStoreRepository()
        val authApiClient = singletonImpl.authApiClientProvider.get() as AuthApiClient
        return AuthRepository(
            context,
            account,
            preferences,
            dataStoreRepository,
            authApiClient,
        )
    }

    /**
     * eventApiClientProvider is internal in SingletonComponentImpl, and this class can read it
     * because both belong to the same module.
     */
    fun createEventUseCase(): EventRepository {
        val applicationContext = singletonImpl.contextHolder.context
        val eventApiClient = singletonImpl.eventApiClientProvider.get() as EventApiClient
        return EventRepository(applicationContext, eventApiClient)
    }

    /**
     * Unlike createLiveUseCase, this passes the Context and the EventEmitter but no
     * PreferencesRepository. The five arguments follow GroupRepository's own constructor order.
     */
    fun createGroupUseCase(): GroupRepository {
        val context = singletonImpl.contextHolder.context
        val account = singletonImpl.accountProvider.get() as Account
        val preferences = singletonImpl.preferencesProvider.get() as EventEmitter
        val groupApiClient = singletonImpl.groupApiClientProvider.get() as GroupApiClient
        val accountApiClient = singletonImpl.accountApiClientProvider.get() as AccountApiClient
        return GroupRepository(context, account, preferences, groupApiClient, accountApiClient)
    }

    /**
     * LiveRepository takes no Context and no EventEmitter. It gets a fresh PreferencesRepository,
     * plus the same cached AccountApiClient and UserApiClient that createAccountUseCase below
     * passes to PlaylistRepository.
     */
    fun createLiveUseCase(): LiveRepository {
        val account = singletonImpl.accountProvider.get() as Account
        val dataStoreRepository = singletonImpl.createDataStoreRepository()
        val liveApiClient = singletonImpl.liveApiClientProvider.get() as LiveApiClient
        val accountApiClient = singletonImpl.accountApiClientProvider.get() as AccountApiClient
        val userApiClient = singletonImpl.userApiClientProvider.get() as UserApiClient
        return LiveRepository(
            account,
            dataStoreRepository,
            liveApiClient,
            accountApiClient,
            userApiClient,
        )
    }

    /**
     * Returns a PlaylistRepository, not the AccountRepository that SingletonComponentImpl's
     * createAccountUseCase returns. The two methods share only a name, and neither overrides the
     * other.
     */
    fun createAccountUseCase(): PlaylistRepository {
        val accountApiClient = singletonImpl.accountApiClientProvider.get() as AccountApiClient
        val userApiClient = singletonImpl.userApiClientProvider.get() as UserApiClient
        val account = singletonImpl.accountProvider.get() as Account
        return PlaylistRepository(accountApiClient, userApiClient, account)
    }

    /**
     * Returns a SingSettingsRepository. singSettingDaoProvider is read here and by no other create
     * method in this class.
     */
    fun createSongListUseCase(): SingSettingsRepository {
        val account = singletonImpl.accountProvider.get() as Account
        val dataStoreRepository = singletonImpl.createDataStoreRepository()
        val singSettingDao = singletonImpl.singSettingDaoProvider.get() as SingSettingDao
        val songApiClient = singletonImpl.songApiClientProvider.get() as SongApiClient
        return SingSettingsRepository(account, dataStoreRepository, singSettingDao, songApiClient)
    }

    /**
     * Reads the same cached SongApiClient as createSongListUseCase, so both repositories hold one
     * client. It also adds the DataTransferClient that SingletonComponentImpl's createMovieUseCase
     * passes on.
     */
    fun createSongUseCase(): SongRepository {
        val applicationContext = singletonImpl.contextHolder.context
        val account = singletonImpl.accountProvider.get() as Account
        val preferences = singletonImpl.preferencesProvider.get() as EventEmitter
        val songApiClient = singletonImpl.songApiClientProvider.get() as SongApiClient
        val dataTransferClient = singletonImpl.dataTransferClientProvider.get() as DataTransferClient
        return SongRepository(applicationContext, account, preferences, songApiClient, dataTransferClient)
    }

    /**
     * The UserApiClient comes before the AccountApiClient, the reverse of PlaylistRepository's
     * order. Because the two types differ, the compiler rejects a swapped call.
     */
    fun createUserUseCase(): FollowRepository {
        val account = singletonImpl.accountProvider.get() as Account
        val preferences = singletonImpl.preferencesProvider.get() as EventEmitter
        val userApiClient = singletonImpl.userApiClientProvider.get() as UserApiClient
        val accountApiClient = singletonImpl.accountApiClientProvider.get() as AccountApiClient
        return FollowRepository(account, preferences, userApiClient, accountApiClient)
    }
}
