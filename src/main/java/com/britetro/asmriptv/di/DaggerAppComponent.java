/*
 * Builds the app's object graph from a hand-written set of providers. One AppDatabase, created
 * from the Application and AppModule, feeds seven cached DAO providers. Each DAO feeds one
 * ViewModel factory, and a class-keyed map of those factories sits behind a single shared
 * ViewModelFactory. inject(QuickPlayerApp) hands the app an injector that maps twelve activity
 * classes to per-activity subcomponent builders. Most of those subcomponents give their activity a
 * fragment injector covering three fragment classes, plus the shared ViewModelFactory where the
 * activity or fragment takes one. All fields are set once by initialize(), so the Builder must
 * receive the Application and the module before build().
 */
package com.britetro.asmriptv.di;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.britetro.asmriptv.QuickPlayerApp;
import com.britetro.asmriptv.QuickPlayerApp_MembersInjector;
import com.britetro.asmriptv.activities.BaseActivity_MembersInjector;
import com.britetro.asmriptv.activities.ExternalActivity;
import com.britetro.asmriptv.activities.ExternalActivity_MembersInjector;
import com.britetro.asmriptv.activities.IntroActivity;
import com.britetro.asmriptv.activities.LiveActivity;
import com.britetro.asmriptv.activities.LiveActivityVlc;
import com.britetro.asmriptv.activities.LiveActivityVlc_MembersInjector;
import com.britetro.asmriptv.activities.LiveActivity_MembersInjector;
import com.britetro.asmriptv.activities.MainActivity;
import com.britetro.asmriptv.activities.MainActivity_MembersInjector;
import com.britetro.asmriptv.activities.MovieDetailsActivity;
import com.britetro.asmriptv.activities.MovieDetailsActivity_MembersInjector;
import com.britetro.asmriptv.activities.SeriesDetailsActivity;
import com.britetro.asmriptv.activities.SeriesDetailsActivity_MembersInjector;
import com.britetro.asmriptv.activities.SettingsActivity;
import com.britetro.asmriptv.activities.SplashScreen;
import com.britetro.asmriptv.activities.SplashScreen_MembersInjector;
import com.britetro.asmriptv.activities.StreamsActivity;
import com.britetro.asmriptv.activities.StreamsActivity_MembersInjector;
import com.britetro.asmriptv.activities.VodActivity;
import com.britetro.asmriptv.activities.VodVlcActivity;
import com.britetro.asmriptv.database.AppDatabase;
import com.britetro.asmriptv.database.content.ContentDao;
import com.britetro.asmriptv.database.content.LiveChannelViewModel;
import com.britetro.asmriptv.database.content.LiveChannelViewModelFactory;
import com.britetro.asmriptv.database.dao.LiveStreamDao;
import com.britetro.asmriptv.database.dao.VodCategoryViewModel;
import com.britetro.asmriptv.database.dao.VodCategoryViewModel_Factory;
import com.britetro.asmriptv.database.livecategory.LiveCategoryDao;
import com.britetro.asmriptv.database.livecategory.LiveCategoryViewModel;
import com.britetro.asmriptv.database.livecategory.LiveCategoryViewModelFactory;
import com.britetro.asmriptv.database.series.CategoryDao;
import com.britetro.asmriptv.database.series.SeriesViewModel;
import com.britetro.asmriptv.database.series.SeriesViewModelFactory;
import com.britetro.asmriptv.database.seriescategory.SeriesCategoryDao;
import com.britetro.asmriptv.database.seriescategory.SeriesCategoryViewModel;
import com.britetro.asmriptv.database.seriescategory.SeriesCategoryViewModel_Factory;
import com.britetro.asmriptv.database.settings.ItemSettingsDaoBase;
import com.britetro.asmriptv.database.settings.ItemSettingsViewModel;
import com.britetro.asmriptv.database.settings.ItemSettingsViewModelFactory;
import com.britetro.asmriptv.database.vodcategory.VodCategoryDao;
import com.britetro.asmriptv.database.vodcategory.VodCategoryListViewModel;
import com.britetro.asmriptv.database.vodcategory.VodCategoryListViewModel_Factory;
import com.britetro.asmriptv.factory.ViewModelFactory;
import com.britetro.asmriptv.di.ViewModelFactoryModule;
import com.britetro.asmriptv.di.module.AppDatabaseFactory;
import com.britetro.asmriptv.di.module.AppModule;
import com.britetro.asmriptv.di.module.CategoryDaoFactory;
import com.britetro.asmriptv.di.module.EpgDaoFactory;
import com.britetro.asmriptv.di.module.ExternalActivitySubcomponent;
import com.britetro.asmriptv.di.module.FavoriteDaoFactory;
import com.britetro.asmriptv.di.module.IntroActivitySubcomponent;
import com.britetro.asmriptv.di.module.LiveActivitySubcomponent;
import com.britetro.asmriptv.di.module.LiveActivityVlcSubcomponent;
import com.britetro.asmriptv.di.module.MainActivitySubcomponent;
import com.britetro.asmriptv.di.module.MovieDaoFactory;
import com.britetro.asmriptv.di.module.MovieDetailsActivitySubcomponent;
import com.britetro.asmriptv.di.module.MoviesFragmentSubcomponent;
import com.britetro.asmriptv.di.module.OnDemandFragmentSubcomponent;
import com.britetro.asmriptv.di.module.PlaylistDaoFactory;
import com.britetro.asmriptv.di.module.RecentDaoFactory;
import com.britetro.asmriptv.di.module.SeriesDaoFactory;
import com.britetro.asmriptv.di.module.SeriesDetailsActivitySubcomponent;
import com.britetro.asmriptv.di.module.SeriesFragmentSubcomponent;
import com.britetro.asmriptv.di.module.SettingsActivitySubcomponent;
import com.britetro.asmriptv.di.module.SplashScreenSubcomponent;
import com.britetro.asmriptv.di.module.StreamsActivitySubcomponent;
import com.britetro.asmriptv.di.module.VodActivitySubcomponent;
import com.britetro.asmriptv.di.module.VodVlcActivitySubcomponent;
import com.britetro.asmriptv.fragment.MoviesFragment;
import com.britetro.asmriptv.fragment.MoviesFragment_MembersInjector;
import com.britetro.asmriptv.fragment.OnDemandFragment;
import com.britetro.asmriptv.fragment.OnDemandFragment_MembersInjector;
import com.britetro.asmriptv.fragment.SeriesFragment;
import com.britetro.asmriptv.fragment.SeriesFragment_MembersInjector;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Every provider lives in a field so the non-static inner builder and subcomponent classes can
 * read it directly; an instance is only made through Builder.build(), since the constructor is
 * private.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each of the twelve activity builder providers returns a new builder on every get(), so no
   * builder state carries over from one injection to the next.
   */
  private Provider<MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;

  private Provider<SplashScreenSubcomponent.Builder> splashScreenSubcomponentBuilderProvider;

  private Provider<StreamsActivitySubcomponent.Builder> streamsActivitySubcomponentBuilderProvider;

  private Provider<MovieDetailsActivitySubcomponent.Builder> movieDetailsActivitySubcomponentBuilderProvider;

  private Provider<SeriesDetailsActivitySubcomponent.Builder> seriesDetailsActivitySubcomponentBuilderProvider;

  private Provider<VodActivitySubcomponent.Builder> vodActivitySubcomponentBuilderProvider;

  private Provider<VodVlcActivitySubcomponent.Builder> vodVlcActivitySubcomponentBuilderProvider;

  private Provider<LiveActivitySubcomponent.Builder> liveActivitySubcomponentBuilderProvider;

  private Provider<LiveActivityVlcSubcomponent.Builder> liveActivityVlcSubcomponentBuilderProvider;

  private Provider<SettingsActivitySubcomponent.Builder> settingsActivitySubcomponentBuilderProvider;

  private Provider<ExternalActivitySubcomponent.Builder> externalActivitySubcomponentBuilderProvider;

  /**
   * Last of the twelve activity builder providers; the twelve matches the capacity passed to
   * newMapBuilder in activityInjectorMap().
   */
  private Provider<IntroActivitySubcomponent.Builder> introActivitySubcomponentBuilderProvider;

  /**
   * Wraps the object given to Builder.application(); InstanceFactory returns that same object on
   * every get().
   */
  private Provider<Application> applicationProvider;

  /**
   * DoubleCheck-wrapped, so the database is created at most once, on the first get(), and every
   * DAO provider below reads that one instance.
   */
  private Provider<AppDatabase> appDatabaseProvider;

  /**
   * Filled from CategoryDaoFactory in initialize() and consumed only by the LiveChannelViewModel
   * factory.
   */
  private Provider<ContentDao> contentDaoProvider;

  /**
   * Used directly as the Provider value in the ViewModel map; it is not wrapped in DoubleCheck, so
   * nothing in this component caches what it returns.
   */
  private LiveChannelViewModelFactory liveChannelViewModelFactory;

  /**
   * Filled from FavoriteDaoFactory and consumed by the LiveCategoryViewModel factory.
   */
  private Provider<LiveCategoryDao> liveCategoryDaoProvider;

  private LiveCategoryViewModelFactory liveCategoryViewModelFactory;

  /**
   * Filled from EpgDaoFactory and consumed by the VodCategoryViewModel factory.
   */
  private Provider<LiveStreamDao> liveStreamDaoProvider;

  private VodCategoryViewModel_Factory vodCategoryViewModelFactory;

  /**
   * Filled from SeriesDaoFactory and consumed by the VodCategoryListViewModel factory.
   */
  private Provider<VodCategoryDao> vodCategoryDaoProvider;

  private VodCategoryListViewModel_Factory vodCategoryListViewModelFactory;

  /**
   * Filled from MovieDaoFactory and consumed by the SeriesViewModel factory.
   */
  private Provider<CategoryDao> categoryDaoProvider;

  private SeriesViewModelFactory seriesViewModelFactory;

  /**
   * Filled from RecentDaoFactory and consumed by the SeriesCategoryViewModel factory.
   */
  private Provider<SeriesCategoryDao> seriesCategoryDaoProvider;

  private SeriesCategoryViewModel_Factory seriesCategoryViewModelFactory;

  /**
   * Filled from PlaylistDaoFactory and consumed by the ItemSettingsViewModel factory.
   */
  private Provider<ItemSettingsDaoBase> itemSettingsDaoProvider;

  private ItemSettingsViewModelFactory itemSettingsViewModelFactory;

  /**
   * Seven entries keyed by ViewModel class; the values are the factories themselves, so a lookup
   * yields a Provider and no ViewModel exists until get() is called on it.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviderMapProvider;

  /**
   * The single ViewModelFactory handed to every activity and fragment that takes one; DoubleCheck
   * builds it from the map on the first get().
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Fragment builder providers sit on the outer component so that every activity subcomponent's
   * fragment map points at these same three fields.
   */
  private Provider<MoviesFragmentSubcomponent.Builder> moviesFragmentSubcomponentBuilderProvider;

  private Provider<SeriesFragmentSubcomponent.Builder> seriesFragmentSubcomponentBuilderProvider;

  private Provider<OnDemandFragmentSubcomponent.Builder> onDemandFragmentSubcomponentBuilderProvider;

  /**
   * Reached only from Builder.build() after its null checks pass, so initialize() can read the
   * application and module without further checks.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Callers set application and networkModule on the returned builder, then call build(); skipping
   * either setter makes build() throw.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new DispatchingAndroidInjector on each call from the twelve-entry class map; the
   * second, string-keyed map is empty, so lookups rely on class keys alone.
   */
  private DispatchingAndroidInjector<Activity> activityInjector() {
    return DispatchingAndroidInjector_Factory.newInstance((Map) activityInjectorMap(), Collections.emptyMap());
  }

  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
      activityInjectorMap() {
    // The raw Provider casts let each typed builder provider sit under the wildcard value type;
    // the keys are the activity classes the dispatching injector resolves, and an activity class
    // absent from this map has no builder to go to.
    return MapBuilder.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>newMapBuilder(12)
        .put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider)
        .put(SplashScreen.class, (Provider) splashScreenSubcomponentBuilderProvider)
        .put(StreamsActivity.class, (Provider) streamsActivitySubcomponentBuilderProvider)
        .put(MovieDetailsActivity.class, (Provider) movieDetailsActivitySubcomponentBuilderProvider)
        .put(SeriesDetailsActivity.class, (Provider) seriesDetailsActivitySubcomponentBuilderProvider)
        .put(VodActivity.class, (Provider) vodActivitySubcomponentBuilderProvider)
        .put(VodVlcActivity.class, (Provider) vodVlcActivitySubcomponentBuilderProvider)
        .put(LiveActivity.class, (Provider) liveActivitySubcomponentBuilderProvider)
        .put(LiveActivityVlc.class, (Provider) liveActivityVlcSubcomponentBuilderProvider)
        .put(SettingsActivity.class, (Provider) settingsActivitySubcomponentBuilderProvider)
        .put(ExternalActivity.class, (Provider) externalActivitySubcomponentBuilderProvider)
        .put(IntroActivity.class, (Provider) introActivitySubcomponentBuilderProvider)
        .build();
  }

  /**
   * Order matters here: each create() call receives the current value of a provider field, so a
   * field must be assigned before anything built from it. The database precedes the seven DAOs,
   * each DAO precedes its ViewModel factory, and the map precedes viewModelFactoryProvider. The
   * suppression covers the raw Provider casts.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Builder providers are anonymous Provider classes; each get() makes a new inner builder,
    // which can reach this component's fields because it is non-static.
    this.mainActivitySubcomponentBuilderProvider = new Provider<MainActivitySubcomponent.Builder>() {
      @Override
      public MainActivitySubcomponent.Builder get() {
        return new MainActivitySubcomponentBuilder();
      }
    };
    this.splashScreenSubcomponentBuilderProvider = new Provider<SplashScreenSubcomponent.Builder>() {
      @Override
      public SplashScreenSubcomponent.Builder get() {
        return new SplashScreenSubcomponentBuilder();
      }
    };
    this.streamsActivitySubcomponentBuilderProvider = new Provider<StreamsActivitySubcomponent.Builder>() {
      @Override
      public StreamsActivitySubcomponent.Builder get() {
        return new StreamsActivitySubcomponentBuilder();
      }
    };
    this.movieDetailsActivitySubcomponentBuilderProvider = new Provider<MovieDetailsActivitySubcomponent.Builder>() {
      @Override
      public MovieDetailsActivitySubcomponent.Builder get() {
        return new MovieDetailsActivitySubcomponentBuilder();
      }
    };
    this.seriesDetailsActivitySubcomponentBuilderProvider = new Provider<SeriesDetailsActivitySubcomponent.Builder>() {
      @Override
      public SeriesDetailsActivitySubcomponent.Builder get() {
        return new SeriesDetailsActivitySubcomponentBuilder();
      }
    };
    this.vodActivitySubcomponentBuilderProvider = new Provider<VodActivitySubcomponent.Builder>() {
      @Override
      public VodActivitySubcomponent.Builder get() {
        return new VodActivitySubcomponentBuilder();
      }
    };
    this.vodVlcActivitySubcomponentBuilderProvider = new Provider<VodVlcActivitySubcomponent.Builder>() {
      @Override
      public VodVlcActivitySubcomponent.Builder get() {
        return new VodVlcActivitySubcomponentBuilder();
      }
    };
    this.liveActivitySubcomponentBuilderProvider = new Provider<LiveActivitySubcomponent.Builder>() {
      @Override
      public LiveActivitySubcomponent.Builder get() {
        return new LiveActivitySubcomponentBuilder();
      }
    };
    this.liveActivityVlcSubcomponentBuilderProvider = new Provider<LiveActivityVlcSubcomponent.Builder>() {
      @Override
      public LiveActivityVlcSubcomponent.Builder get() {
        return new LiveActivityVlcSubcomponentBuilder();
      }
    };
    this.settingsActivitySubcomponentBuilderProvider = new Provider<SettingsActivitySubcomponent.Builder>() {
      @Override
      public SettingsActivitySubcomponent.Builder get() {
        return new SettingsActivitySubcomponentBuilder();
      }
    };
    this.externalActivitySubcomponentBuilderProvider = new Provider<ExternalActivitySubcomponent.Builder>() {
      @Override
      public ExternalActivitySubcomponent.Builder get() {
        return new ExternalActivitySubcomponentBuilder();
      }
    };
    this.introActivitySubcomponentBuilderProvider = new Provider<IntroActivitySubcomponent.Builder>() {
      @Override
      public IntroActivitySubcomponent.Builder get() {
        return new IntroActivitySubcomponentBuilder();
      }
    };
    // Builder.build() has already rejected a missing application, so this wrapper always holds a
    // real Application.
    this.applicationProvider = InstanceFactory.create(builder.application);
    // The module and the Application provider go into the database factory; DoubleCheck turns the
    // result into a lazily built single instance for this component.
    this.appDatabaseProvider = DoubleCheck.provider(AppDatabaseFactory.create(builder.appModule, applicationProvider));
    // Each DAO provider draws from the one cached database, so all seven DAOs come from the same
    // AppDatabase object, and each DAO is itself cached by DoubleCheck.
    this.contentDaoProvider = DoubleCheck.provider(CategoryDaoFactory.create(builder.appModule, appDatabaseProvider));
    // ViewModel factories are left unwrapped; whether two get() calls return distinct ViewModels
    // is decided by each factory class, not here.
    this.liveChannelViewModelFactory = LiveChannelViewModelFactory.create(contentDaoProvider);
    this.liveCategoryDaoProvider = DoubleCheck.provider(FavoriteDaoFactory.create(builder.appModule, appDatabaseProvider));
    this.liveCategoryViewModelFactory = LiveCategoryViewModelFactory.create(liveCategoryDaoProvider);
    this.liveStreamDaoProvider = DoubleCheck.provider(EpgDaoFactory.create(builder.appModule, appDatabaseProvider));
    this.vodCategoryViewModelFactory = VodCategoryViewModel_Factory.create(liveStreamDaoProvider);
    this.vodCategoryDaoProvider = DoubleCheck.provider(SeriesDaoFactory.create(builder.appModule, appDatabaseProvider));
    this.vodCategoryListViewModelFactory = VodCategoryListViewModel_Factory.create(vodCategoryDaoProvider);
    this.categoryDaoProvider = DoubleCheck.provider(MovieDaoFactory.create(builder.appModule, appDatabaseProvider));
    this.seriesViewModelFactory = SeriesViewModelFactory.create(categoryDaoProvider);
    this.seriesCategoryDaoProvider = DoubleCheck.provider(RecentDaoFactory.create(builder.appModule, appDatabaseProvider));
    this.seriesCategoryViewModelFactory = SeriesCategoryViewModel_Factory.create(seriesCategoryDaoProvider);
    this.itemSettingsDaoProvider = DoubleCheck.provider(PlaylistDaoFactory.create(builder.appModule, appDatabaseProvider));
    this.itemSettingsViewModelFactory = ItemSettingsViewModelFactory.create(itemSettingsDaoProvider);
    // Capacity 7 matches the seven put calls; the map holds Providers, so building it creates no
    // ViewModel, and the raw casts fit each typed factory under Provider<ViewModel>.
    this.viewModelProviderMapProvider =
        MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(7)
            .put(LiveChannelViewModel.class, (Provider) liveChannelViewModelFactory)
            .put(LiveCategoryViewModel.class, (Provider) liveCategoryViewModelFactory)
            .put(VodCategoryViewModel.class, (Provider) vodCategoryViewModelFactory)
            .put(VodCategoryListViewModel.class, (Provider) vodCategoryListViewModelFactory)
            .put(SeriesViewModel.class, (Provider) seriesViewModelFactory)
            .put(SeriesCategoryViewModel.class, (Provider) seriesCategoryViewModelFactory)
            .put(ItemSettingsViewModel.class, (Provider) itemSettingsViewModelFactory)
            .build();
    // Wrapping in DoubleCheck means the ViewModelFactory is built once from the map provider, and
    // every later get() in the subcomponents returns that same object.
    this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactoryModule.create(viewModelProviderMapProvider));
    // The fragment builder providers are assigned last. They are read only when an activity
    // subcomponent builds its fragment map, which happens after initialize() has returned, so
    // their place here does not affect the fields above.
    this.moviesFragmentSubcomponentBuilderProvider = new Provider<MoviesFragmentSubcomponent.Builder>() {
      @Override
      public MoviesFragmentSubcomponent.Builder get() {
        return new MoviesFragmentSubcomponentBuilder();
      }
    };
    this.seriesFragmentSubcomponentBuilderProvider = new Provider<SeriesFragmentSubcomponent.Builder>() {
      @Override
      public SeriesFragmentSubcomponent.Builder get() {
        return new SeriesFragmentSubcomponentBuilder();
      }
    };
    this.onDemandFragmentSubcomponentBuilderProvider = new Provider<OnDemandFragmentSubcomponent.Builder>() {
      @Override
      public OnDemandFragmentSubcomponent.Builder get() {
        return new OnDemandFragmentSubcomponentBuilder();
      }
    };
  }

  /**
   * This is the only caller of activityInjector(), so the twelve activity entries reach the app
   * solely through this member injection; a new injector and map are built each time it runs.
   */
  private QuickPlayerApp injectApp(QuickPlayerApp instance) {
    QuickPlayerApp_MembersInjector.injectMembers(instance, activityInjector());
    return instance;
  }

  @Override
  public void inject(QuickPlayerApp app) {
    // The returned instance is discarded because injection works by setting members on the app
    // object passed in.
    injectApp(app);
  }

  /**
   * Holds the activity for one injection; since its provider makes a new builder per get(), two
   * activities never share one builder.
   */
  private final class MainActivitySubcomponentBuilder extends MainActivitySubcomponent.Builder {
    private MainActivity mainActivity;

    @Override
    public void seed(MainActivity instance) {
      // checkNotNull throws NullPointerException for a null activity, so afterwards the field is
      // either unset or non-null, never explicitly null.
      this.mainActivity = Preconditions.checkNotNull(instance);
    }

    @Override
    public MainActivitySubcomponent build() {
      // Catches build() being called without seed(); the message carries the activity's canonical
      // class name so the missing binding is identifiable.
      if (mainActivity == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentImpl(this);
    }
  }

  /**
   * Holds no state of its own; injection reads viewModelFactoryProvider from the outer component.
   */
  private final class MainActivitySubcomponentImpl implements MainActivitySubcomponent {
    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {}

    private MainActivity injectMainActivity(MainActivity instance) {
      // MainActivity receives only the shared ViewModelFactory; unlike the other activities here
      // it gets no fragment injector.
      MainActivity_MembersInjector.injectMembers(instance, viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(MainActivity instance) {
      injectMainActivity(instance);
    }
  }

  /**
   * Same seed-then-build contract as the other builders: seed rejects null, and build rejects a
   * missing seed.
   */
  private final class SplashScreenSubcomponentBuilder extends SplashScreenSubcomponent.Builder {
    private SplashScreen splashScreen;

    @Override
    public void seed(SplashScreen instance) {
      this.splashScreen = Preconditions.checkNotNull(instance);
    }

    @Override
    public SplashScreenSubcomponent build() {
      if (splashScreen == null) {
        throw new IllegalStateException(SplashScreen.class.getCanonicalName() + " must be set");
      }
      return new SplashScreenSubcomponentImpl(this);
    }
  }

  /**
   * Gives the splash screen both a fragment injector for its base-class members and the shared
   * ViewModelFactory for its own.
   */
  private final class SplashScreenSubcomponentImpl implements SplashScreenSubcomponent {
    private SplashScreenSubcomponentImpl(SplashScreenSubcomponentBuilder builder) {}

    /**
     * Each call builds a new dispatching injector over a newly built three-entry map; as with
     * activities, the string-keyed map is empty.
     */
    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance((Map) fragmentInjectorMap(), Collections.emptyMap());
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        fragmentInjectorMap() {
      // Entries point at the outer component's fragment builder providers, so the fragment maps of
      // every activity subcomponent resolve to the same three providers.
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(3)
          .put(MoviesFragment.class, (Provider) moviesFragmentSubcomponentBuilderProvider)
          .put(SeriesFragment.class, (Provider) seriesFragmentSubcomponentBuilderProvider)
          .put(OnDemandFragment.class, (Provider) onDemandFragmentSubcomponentBuilderProvider)
          .build();
    }

    private SplashScreen injectSplashScreen(SplashScreen instance) {
      // Members declared by BaseActivity are injected first, then the splash screen's own; a
      // subclass injector that expects base members to be set relies on this order.
      BaseActivity_MembersInjector.injectMembers(instance, fragmentInjector());
      // get() on the DoubleCheck provider builds the ViewModelFactory on the first call anywhere
      // in the component, then returns that same object.
      SplashScreen_MembersInjector.injectMembers(instance, viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(SplashScreen instance) {
      injectSplashScreen(instance);
    }
  }

  /**
   * Seeds and validates a StreamsActivity exactly as the other activity builders do.
   */
  private final class StreamsActivitySubcomponentBuilder extends StreamsActivitySubcomponent.Builder {
    private StreamsActivity streamsActivity;

    @Override
    public void seed(StreamsActivity instance) {
      this.streamsActivity = Preconditions.checkNotNull(instance);
    }

    @Override
    public StreamsActivitySubcomponent build() {
      if (streamsActivity == null) {
        throw new IllegalStateException(StreamsActivity.class.getCanonicalName() + " must be set");
      }
      return new StreamsActivitySubcomponentImpl(this);
    }
  }

  /**
   * Unlike its siblings, this subcomponent injects a fragment injector into both the base and
   * subclass members, with no ViewModelFactory.
   */
  private final class StreamsActivitySubcomponentImpl implements StreamsActivitySubcomponent {
    private StreamsActivitySubcomponentImpl(StreamsActivitySubcomponentBuilder builder) {}

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance((Map) fragmentInjectorMap(), Collections.emptyMap());
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        fragmentInjectorMap() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(3)
          .put(MoviesFragment.class, (Provider) moviesFragmentSubcomponentBuilderProvider)
          .put(SeriesFragment.class, (Provider) seriesFragmentSubcomponentBuilderProvider)
          .put(OnDemandFragment.class, (Provider) onDemandFragmentSubcomponentBuilderProvider)
          .build();
    }

    private StreamsActivity injectStreamsActivity(StreamsActivity instance) {
      BaseActivity_MembersInjector.injectMembers(instance, fragmentInjector());
      // fragmentInjector() builds a new injector on each call, so the base-class and subclass
      // members receive two separate injectors with identical mappings.
      StreamsActivity_MembersInjector.injectMembers(instance, fragmentInjector());
      return instance;
    }

    @Override
    public void inject(StreamsActivity instance) {
      injectStreamsActivity(instance);
    }
  }

  /**
   * Seeds and validates a MovieDetailsActivity before its subcomponent is made.
   */
  private final class MovieDetailsActivitySubcomponentBuilder extends MovieDetailsActivitySubcomponent.Builder {
    private MovieDetailsActivity movieDetailsActivity;

    @Override
    public void seed(MovieDetailsActivity instance) {
      this.movieDetailsActivity = Preconditions.checkNotNull(instance);
    }

    @Override
    public MovieDetailsActivitySubcomponent build() {
      if (movieDetailsActivity == null) {
        throw new IllegalStateException(MovieDetailsActivity.class.getCanonicalName() + " must be set");
      }
      return new MovieDetailsActivitySubcomponentImpl(this);
    }
  }

  private final class MovieDetailsActivitySubcomponentImpl implements MovieDetailsActivitySubcomponent {
    private MovieDetailsActivitySubcomponentImpl(MovieDetailsActivitySubcomponentBuilder builder) {}

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance((Map) fragmentInjectorMap(), Collections.emptyMap());
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        fragmentInjectorMap() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(3)
          .put(MoviesFragment.class, (Provider) moviesFragmentSubcomponentBuilderProvider)
          .put(SeriesFragment.class, (Provider) seriesFragmentSubcomponentBuilderProvider)
          .put(OnDemandFragment.class, (Provider) onDemandFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * Base-class members receive a fragment injector, then the detail screen receives the shared
     * ViewModelFactory, which is the same object the fragments get.
     */
    private MovieDetailsActivity injectMovieDetailsActivity(MovieDetailsActivity instance) {
      BaseActivity_MembersInjector.injectMembers(instance, fragmentInjector());
      MovieDetailsActivity_MembersInjector.injectMembers(instance, viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(MovieDetailsActivity instance) {
      injectMovieDetailsActivity(instance);
    }
  }

  /**
   * Seeds and validates a SeriesDetailsActivity before its subcomponent is made.
   */
  private final class SeriesDetailsActivitySubcomponentBuilder extends SeriesDetailsActivitySubcomponent.Builder {
    private SeriesDetailsActivity seriesDetailsActivity;

    @Override
    public void seed(SeriesDetailsActivity instance) {
      this.seriesDetailsActivity = Preconditions.checkNotNull(instance);
    }

    @Override
    public SeriesDetailsActivitySubcomponent build() {
      if (seriesDetailsActivity == null) {
        throw new IllegalStateException(SeriesDetailsActivity.class.getCanonicalName() + " must be set");
      }
      return new SeriesDetailsActivitySubcomponentImpl(this);
    }
  }

  private final class SeriesDetailsActivitySubcomponentImpl implements SeriesDetailsActivitySubcomponent {
    private SeriesDetailsActivitySubcomponentImpl(SeriesDetailsActivitySubcomponentBuilder builder) {}

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance((Map) fragmentInjectorMap(), Collections.emptyMap());
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        fragmentInjectorMap() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(3)
          .put(MoviesFragment.class, (Provider) moviesFragmentSubcomponentBuilderProvider)
          .put(SeriesFragment.class, (Provider) seriesFragmentSubcomponentBuilderProvider)
          .put(OnDemandFragment.class, (Provider) onDemandFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * Same two-step injection as the movie details screen: fragment injector for the base part,
     * then the shared ViewModelFactory.
     */
    private SeriesDetailsActivity injectSeriesDetailsActivity(SeriesDetailsActivity instance) {
      BaseActivity_MembersInjector.injectMembers(instance, fragmentInjector());
      SeriesDetailsActivity_MembersInjector.injectMembers(instance, viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(SeriesDetailsActivity instance) {
      injectSeriesDetailsActivity(instance);
    }
  }

  /**
   * Seeds and validates a VodActivity before its subcomponent is made.
   */
  private final class VodActivitySubcomponentBuilder extends VodActivitySubcomponent.Builder {
    private VodActivity vodActivity;

    @Override
    public void seed(VodActivity instance) {
      this.vodActivity = Preconditions.checkNotNull(instance);
    }

    @Override
    public VodActivitySubcomponent build() {
      if (vodActivity == null) {
        throw new IllegalStateException(VodActivity.class.getCanonicalName() + " must be set");
      }
      return new VodActivitySubcomponentImpl(this);
    }
  }

  private final class VodActivitySubcomponentImpl implements VodActivitySubcomponent {
    private VodActivitySubcomponentImpl(VodActivitySubcomponentBuilder builder) {}

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance((Map) fragmentInjectorMap(), Collections.emptyMap());
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        fragmentInjectorMap() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(3)
          .put(MoviesFragment.class, (Provider) moviesFragmentSubcomponentBuilderProvider)
          .put(SeriesFragment.class, (Provider) seriesFragmentSubcomponentBuilderProvider)
          .put(OnDemandFragment.class, (Provider) onDemandFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * Only BaseActivity members are injected; VodActivity takes nothing of its own from this
     * component.
     */
    private VodActivity injectVodActivity(VodActivity instance) {
      BaseActivity_MembersInjector.injectMembers(instance, fragmentInjector());
      return instance;
    }

    @Override
    public void inject(VodActivity instance) {
      injectVodActivity(instance);
    }
  }

  /**
   * Seeds and validates a VodVlcActivity before its subcomponent is made.
   */
  private final class VodVlcActivitySubcomponentBuilder extends VodVlcActivitySubcomponent.Builder {
    private VodVlcActivity vodVlcActivity;

    @Override
    public void seed(VodVlcActivity instance) {
      this.vodVlcActivity = Preconditions.checkNotNull(instance);
    }

    @Override
    public VodVlcActivitySubcomponent build() {
      if (vodVlcActivity == null) {
        throw new IllegalStateException(VodVlcActivity.class.getCanonicalName() + " must be set");
      }
      return new VodVlcActivitySubcomponentImpl(this);
    }
  }

  private final class VodVlcActivitySubcomponentImpl implements VodVlcActivitySubcomponent {
    private VodVlcActivitySubcomponentImpl(VodVlcActivitySubcomponentBuilder builder) {}

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance((Map) fragmentInjectorMap(), Collections.emptyMap());
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        fragmentInjectorMap() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(3)
          .put(MoviesFragment.class, (Provider) moviesFragmentSubcomponentBuilderProvider)
          .put(SeriesFragment.class, (Provider) seriesFragmentSubcomponentBuilderProvider)
          .put(OnDemandFragment.class, (Provider) onDemandFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * As with VodActivity, only the base-class fragment injector is set here.
     */
    private VodVlcActivity injectVodVlcActivity(VodVlcActivity instance) {
      BaseActivity_MembersInjector.injectMembers(instance, fragmentInjector());
      return instance;
    }

    @Override
    public void inject(VodVlcActivity instance) {
      injectVodVlcActivity(instance);
    }
  }

  /**
   * Seeds and validates a LiveActivity before its subcomponent is made.
   */
  private final class LiveActivitySubcomponentBuilder extends LiveActivitySubcomponent.Builder {
    private LiveActivity liveActivity;

    @Override
    public void seed(LiveActivity instance) {
      this.liveActivity = Preconditions.checkNotNull(instance);
    }

    @Override
    public LiveActivitySubcomponent build() {
      if (liveActivity == null) {
        throw new IllegalStateException(LiveActivity.class.getCanonicalName() + " must be set");
      }
      return new LiveActivitySubcomponentImpl(this);
    }
  }

  private final class LiveActivitySubcomponentImpl implements LiveActivitySubcomponent {
    private LiveActivitySubcomponentImpl(LiveActivitySubcomponentBuilder builder) {}

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance((Map) fragmentInjectorMap(), Collections.emptyMap());
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        fragmentInjectorMap() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(3)
          .put(MoviesFragment.class, (Provider) moviesFragmentSubcomponentBuilderProvider)
          .put(SeriesFragment.class, (Provider) seriesFragmentSubcomponentBuilderProvider)
          .put(OnDemandFragment.class, (Provider) onDemandFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * The live screen receives the fragment injector for its base part and then the shared
     * ViewModelFactory through its own members injector.
     */
    private LiveActivity injectLiveActivity(LiveActivity instance) {
      BaseActivity_MembersInjector.injectMembers(instance, fragmentInjector());
      LiveActivity_MembersInjector.injectMembers(instance, viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(LiveActivity instance) {
      injectLiveActivity(instance);
    }
  }

  /**
   * Seeds and validates a LiveActivityVlc before its subcomponent is made.
   */
  private final class LiveActivityVlcSubcomponentBuilder extends LiveActivityVlcSubcomponent.Builder {
    private LiveActivityVlc liveActivityVlc;

    @Override
    public void seed(LiveActivityVlc instance) {
      this.liveActivityVlc = Preconditions.checkNotNull(instance);
    }

    @Override
    public LiveActivityVlcSubcomponent build() {
      if (liveActivityVlc == null) {
        throw new IllegalStateException(LiveActivityVlc.class.getCanonicalName() + " must be set");
      }
      return new LiveActivityVlcSubcomponentImpl(this);
    }
  }

  private final class LiveActivityVlcSubcomponentImpl implements LiveActivityVlcSubcomponent {
    private LiveActivityVlcSubcomponentImpl(LiveActivityVlcSubcomponentBuilder builder) {}

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance((Map) fragmentInjectorMap(), Collections.emptyMap());
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        fragmentInjectorMap() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(3)
          .put(MoviesFragment.class, (Provider) moviesFragmentSubcomponentBuilderProvider)
          .put(SeriesFragment.class, (Provider) seriesFragmentSubcomponentBuilderProvider)
          .put(OnDemandFragment.class, (Provider) onDemandFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * Mirrors the LiveActivity injection: fragment injector first, shared ViewModelFactory second.
     */
    private LiveActivityVlc injectLiveActivityVlc(LiveActivityVlc instance) {
      BaseActivity_MembersInjector.injectMembers(instance, fragmentInjector());
      LiveActivityVlc_MembersInjector.injectMembers(instance, viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(LiveActivityVlc instance) {
      injectLiveActivityVlc(instance);
    }
  }

  /**
   * Seeds and validates a SettingsActivity before its subcomponent is made.
   */
  private final class SettingsActivitySubcomponentBuilder extends SettingsActivitySubcomponent.Builder {
    private SettingsActivity settingsActivity;

    @Override
    public void seed(SettingsActivity instance) {
      this.settingsActivity = Preconditions.checkNotNull(instance);
    }

    @Override
    public SettingsActivitySubcomponent build() {
      if (settingsActivity == null) {
        throw new IllegalStateException(SettingsActivity.class.getCanonicalName() + " must be set");
      }
      return new SettingsActivitySubcomponentImpl(this);
    }
  }

  private final class SettingsActivitySubcomponentImpl implements SettingsActivitySubcomponent {
    private SettingsActivitySubcomponentImpl(SettingsActivitySubcomponentBuilder builder) {}

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance((Map) fragmentInjectorMap(), Collections.emptyMap());
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        fragmentInjectorMap() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(3)
          .put(MoviesFragment.class, (Provider) moviesFragmentSubcomponentBuilderProvider)
          .put(SeriesFragment.class, (Provider) seriesFragmentSubcomponentBuilderProvider)
          .put(OnDemandFragment.class, (Provider) onDemandFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * Settings takes only the base-class fragment injector; it gets no ViewModelFactory from this
     * component.
     */
    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      BaseActivity_MembersInjector.injectMembers(instance, fragmentInjector());
      return instance;
    }

    @Override
    public void inject(SettingsActivity instance) {
      injectSettingsActivity(instance);
    }
  }

  /**
   * Seeds and validates an ExternalActivity before its subcomponent is made.
   */
  private final class ExternalActivitySubcomponentBuilder extends ExternalActivitySubcomponent.Builder {
    private ExternalActivity externalActivity;

    @Override
    public void seed(ExternalActivity instance) {
      this.externalActivity = Preconditions.checkNotNull(instance);
    }

    @Override
    public ExternalActivitySubcomponent build() {
      if (externalActivity == null) {
        throw new IllegalStateException(ExternalActivity.class.getCanonicalName() + " must be set");
      }
      return new ExternalActivitySubcomponentImpl(this);
    }
  }

  private final class ExternalActivitySubcomponentImpl implements ExternalActivitySubcomponent {
    private ExternalActivitySubcomponentImpl(ExternalActivitySubcomponentBuilder builder) {}

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance((Map) fragmentInjectorMap(), Collections.emptyMap());
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        fragmentInjectorMap() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(3)
          .put(MoviesFragment.class, (Provider) moviesFragmentSubcomponentBuilderProvider)
          .put(SeriesFragment.class, (Provider) seriesFragmentSubcomponentBuilderProvider)
          .put(OnDemandFragment.class, (Provider) onDemandFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * Fragment injector for the base part, then the shared ViewModelFactory through
     * ExternalActivity's own members injector.
     */
    private ExternalActivity injectExternalActivity(ExternalActivity instance) {
      BaseActivity_MembersInjector.injectMembers(instance, fragmentInjector());
      ExternalActivity_MembersInjector.injectMembers(instance, viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(ExternalActivity instance) {
      injectExternalActivity(instance);
    }
  }

  /**
   * Seeds and validates an IntroActivity before its subcomponent is made.
   */
  private final class IntroActivitySubcomponentBuilder extends IntroActivitySubcomponent.Builder {
    private IntroActivity introActivity;

    @Override
    public void seed(IntroActivity instance) {
      this.introActivity = Preconditions.checkNotNull(instance);
    }

    @Override
    public IntroActivitySubcomponent build() {
      if (introActivity == null) {
        throw new IllegalStateException(IntroActivity.class.getCanonicalName() + " must be set");
      }
      return new IntroActivitySubcomponentImpl(this);
    }
  }

  private final class IntroActivitySubcomponentImpl implements IntroActivitySubcomponent {
    private IntroActivitySubcomponentImpl(IntroActivitySubcomponentBuilder builder) {}

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance((Map) fragmentInjectorMap(), Collections.emptyMap());
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        fragmentInjectorMap() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(3)
          .put(MoviesFragment.class, (Provider) moviesFragmentSubcomponentBuilderProvider)
          .put(SeriesFragment.class, (Provider) seriesFragmentSubcomponentBuilderProvider)
          .put(OnDemandFragment.class, (Provider) onDemandFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * Only base-class members are injected, so the intro screen holds a fragment injector and
     * nothing else from here.
     */
    private IntroActivity injectIntroActivity(IntroActivity instance) {
      BaseActivity_MembersInjector.injectMembers(instance, fragmentInjector());
      return instance;
    }

    @Override
    public void inject(IntroActivity instance) {
      injectIntroActivity(instance);
    }
  }

  /**
   * Seeds and validates a MoviesFragment; this builder is what the fragment maps hand out under
   * MoviesFragment.class.
   */
  private final class MoviesFragmentSubcomponentBuilder extends MoviesFragmentSubcomponent.Builder {
    private MoviesFragment moviesFragment;

    @Override
    public void seed(MoviesFragment instance) {
      this.moviesFragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public MoviesFragmentSubcomponent build() {
      if (moviesFragment == null) {
        throw new IllegalStateException(MoviesFragment.class.getCanonicalName() + " must be set");
      }
      return new MoviesFragmentSubcomponentImpl(this);
    }
  }

  /**
   * Fragment subcomponents build no injector map of their own, so nothing below a fragment can be
   * dispatched through them.
   */
  private final class MoviesFragmentSubcomponentImpl implements MoviesFragmentSubcomponent {
    private MoviesFragmentSubcomponentImpl(MoviesFragmentSubcomponentBuilder builder) {}

    private MoviesFragment injectMoviesFragment(MoviesFragment instance) {
      // The movies fragment receives the same ViewModelFactory as its host activity, so ViewModels
      // it requests come from the same class-keyed map.
      MoviesFragment_MembersInjector.injectMembers(instance, viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(MoviesFragment instance) {
      injectMoviesFragment(instance);
    }
  }

  /**
   * Seeds and validates a SeriesFragment, the builder behind the SeriesFragment.class entry.
   */
  private final class SeriesFragmentSubcomponentBuilder extends SeriesFragmentSubcomponent.Builder {
    private SeriesFragment seriesFragment;

    @Override
    public void seed(SeriesFragment instance) {
      this.seriesFragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public SeriesFragmentSubcomponent build() {
      if (seriesFragment == null) {
        throw new IllegalStateException(SeriesFragment.class.getCanonicalName() + " must be set");
      }
      return new SeriesFragmentSubcomponentImpl(this);
    }
  }

  private final class SeriesFragmentSubcomponentImpl implements SeriesFragmentSubcomponent {
    private SeriesFragmentSubcomponentImpl(SeriesFragmentSubcomponentBuilder builder) {}

    private SeriesFragment injectSeriesFragment(SeriesFragment instance) {
      // Like MoviesFragment, this fragment takes only the shared ViewModelFactory.
      SeriesFragment_MembersInjector.injectMembers(instance, viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(SeriesFragment instance) {
      injectSeriesFragment(instance);
    }
  }

  /**
   * Seeds and validates an OnDemandFragment, the builder behind the OnDemandFragment.class entry.
   */
  private final class OnDemandFragmentSubcomponentBuilder extends OnDemandFragmentSubcomponent.Builder {
    private OnDemandFragment onDemandFragment;

    @Override
    public void seed(OnDemandFragment instance) {
      this.onDemandFragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public OnDemandFragmentSubcomponent build() {
      if (onDemandFragment == null) {
        throw new IllegalStateException(OnDemandFragment.class.getCanonicalName() + " must be set");
      }
      return new OnDemandFragmentSubcomponentImpl(this);
    }
  }

  private final class OnDemandFragmentSubcomponentImpl implements OnDemandFragmentSubcomponent {
    private OnDemandFragmentSubcomponentImpl(OnDemandFragmentSubcomponentBuilder builder) {}

    private OnDemandFragment injectOnDemandFragment(OnDemandFragment instance) {
      // Like the other two fragments, this one takes only the shared ViewModelFactory.
      OnDemandFragment_MembersInjector.injectMembers(instance, viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(OnDemandFragment instance) {
      injectOnDemandFragment(instance);
    }
  }

  /**
   * Collects the Application and module before build(); each setter rejects null at once and
   * returns this so calls can be chained.
   */
  private static final class Builder implements AppComponent.Builder {
    // Created on demand in build(); this is the module the providers are built from.
    private AppModule appModule;

    /**
     * Required: build() throws IllegalStateException if application(...) was never called.
     */
    private Application application;

    // Must be supplied through networkModule(AppModule) before build().
    private AppModule networkModule;

    @Override
    public Builder application(Application application) {
      // checkNotNull throws NullPointerException at set time, so a null is reported where it was
      // passed rather than later in build().
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder networkModule(AppModule networkModule) {
      // The same null check as application(); a rejected value leaves any earlier module in place.
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    @Override
    public AppComponent build() {
      // With no setter for appModule, this branch runs on the first build(); a second build() on
      // the same Builder reuses that module, and the database provider is built from it.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // Application is checked before networkModule, so when both are missing the error names
      // Application.
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      if (networkModule == null) {
        // The message is built from AppModule's class name because that is this field's declared
        // type.
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // All checks have passed here, so the constructor's initialize() reads a non-null
      // application and appModule.
      return new DaggerAppComponent(this);
    }
  }
}
