/*
 * Builds, inside its constructor, a graph of providers for one ad rendering component, and turns
 * that graph into an ad loader whenever adLoader is called. The providers are chained in
 * dependency order. A signal state feeds the context and key sources, which feed the signal
 * client, 25 signal source providers, the collected signal bundle and the request payload.
 * Listener providers are merged into sets that back the task runner and the ad event, lifecycle,
 * media and user listener sets, and renderers are registered by name for the renderer selector.
 * adLoader calls get on many of these providers to assemble its stages, and createRequestComponent
 * hands this component to per-request components as their parent.
 */
package app.signal.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import app.ads.content.ContentEventListener;
import app.ads.media.MediaEventListener;
import app.ads.reward.events.RewardEventListener;
import app.ads.user.UserEventListener;
import app.collect.MapEntries;
import app.support.SharedUtils;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

// Wires the providers used to collect signals, load responses and render ads.
public final class AdRendererComponent extends RendererComponentBase {
   /**
    * Provider fields are public and non-final, and each is assigned during the constructor. Code
    * that reads one before the constructor has reached its assignment sees null.
    */
   public Provider<String> idProvider;
   /**
    * One of the roots of the graph. Its factory reads serviceModule, the parent's signal config
    * and idProvider. contextProvider, kiProvider and userSettingsProvider derive from it, and
    * adLoader also calls get on it directly.
    */
   public Provider<SignalState> signalsProvider;
   public Provider<Context> contextProvider;
   public Provider<KiSource> kiProvider;
   public Provider<SignalClient> dataProvider;
   /**
    * A single listener pair built from dataProvider. It becomes one of the individual members of
    * the ad event listener set.
    */
   public Provider<ListenerPair<AdEventListener>> slotProvider;
   public Provider<String> keyProvider;
   public Provider<String> nameProvider;
   public Provider<ReportingClient> reportingClientProvider;
   public Provider<ConsentSource> consentSourceProvider;
   public Provider<ReportingListener> reportingListenerProvider;
   public Provider<ListenerPair<AdEventListener>> reportingEventListenerProvider;
   public Provider<TrackingRecorder> trackingRecorderProvider;
   public Provider<TrackingListener> trackingListenerProvider;
   public Provider<ListenerPair<AdEventListener>> trackingEventListenerProvider;
   public Provider<UniversalListener> universalListenerProvider;
   public Provider<Set<ListenerPair<AdEventListener>>> universalEventListenersProvider;
   public Provider<Set<ListenerPair<AdEventListener>>> requestEventListenersProvider;
   /**
    * The two stage handlers below are the only values of stageHandlersProvider, which is keyed by
    * Stage.SIGNALS and Stage.RENDERER.
    */
   public Provider<StageHandler> signalsStageHandlerProvider;
   public Provider<StageHandler> rendererStageHandlerProvider;
   public Provider<Map<Stage, StageHandler>> stageHandlersProvider;
   public Provider<StageReporter> stageReporterProvider;
   public Provider<Set<ListenerPair<TaskListener>>> stageTaskListenersProvider;
   /**
    * This field has a raw Provider type, as do taskListenerBundleProvider,
    * keysSignalSourceProvider and settingsWatcherProvider. What they supply is fixed only by the
    * factories assigned to them.
    */
   public Provider trackingHooksProvider;
   public Provider<TrackingTaskListener> trackingTaskListenerProvider;
   public Provider<ListenerPair<TaskListener>> trackingTaskListenerPairProvider;
   public Provider<Set<ListenerPair<TaskListener>>> universalTaskListenersProvider;
   public Provider<ViewStateStore> viewStateStoreProvider;
   public Provider<ViewStateListener> viewStateListenerProvider;
   public Provider<ListenerPair<TaskListener>> viewStateTaskListenerProvider;
   public Provider<Set<ListenerPair<TaskListener>>> allTaskListenersProvider;
   public Provider taskListenerBundleProvider;
   public Provider<TaskRunner> taskRunnerProvider;
   public Provider<AdRequestInfo> adRequestInfoProvider;
   public Provider<SessionTracker> sessionTrackerProvider;
   public Provider<SessionEventListener> sessionEventListenerProvider;
   public Provider<String> slotNameProvider;
   public Provider<SessionSignalSource> sessionSignalSourceProvider;
   public Provider<RequestInfoSignalSource> requestInfoSignalSourceProvider;
   public Provider<AdRequestSignalSource> adRequestSignalSourceProvider;
   public Provider<Set<String>> signalKeysProvider;
   public Provider<KeySetSignalSource> keySetSignalSourceProvider;
   public Provider<Context> moduleContextProvider;
   public Provider<ContextSignalSource> contextSignalSourceProvider;
   public Provider keysSignalSourceProvider;
   public Provider<Bundle> extrasProvider;
   public Provider<ExtrasSignalSource> extrasSignalSourceProvider;
   public Provider<ContextInfoSignalSource> contextInfoSignalSourceProvider;
   public Provider<ApplicationInfo> applicationInfoProvider;
   public Provider<PackageInfo> packageInfoProvider;
   public Provider<PackageSignalSource> packageSignalSourceProvider;
   public Provider<IdSignalSource> idSignalSourceProvider;
   public Provider<ConsentSignalSource> consentSignalSourceProvider;
   public Provider<RequestDetailsSignalSource> requestDetailsSignalSourceProvider;
   public Provider<DeviceSignalSource> deviceSignalSourceProvider;
   public Provider<AsyncResult<String>> identifierResultProvider;
   public Provider<IdentifierSignalSource> identifierSignalSourceProvider;
   public Provider<VersionSignalSource> versionSignalSourceProvider;
   public Provider<ContextExtraSignalSource> contextExtraSignalSourceProvider;
   public Provider<BasicSignalSource> basicSignalSourceProvider;
   public Provider<SettingsSignalSource> settingsSignalSourceProvider;
   public Provider<StaticSignalSource> staticSignalSourceProvider;
   public Provider<BrowserSignalSource> browserSignalSourceProvider;
   public Provider<DeviceInfoSignalSource> deviceInfoSignalSourceProvider;
   public Provider<AdapterRegistry> adapterRegistryProvider;
   public Provider<AdapterSignalSource> adapterSignalSourceProvider;
   public Provider<ScheduledSignalSource> scheduledSignalSourceProvider;
   /**
    * Holds the set of the 25 signal source providers listed in the constructor, two of which come
    * from the parent component. The signal collector reads this set.
    */
   public Provider<Set<SignalSource<? extends Signal<Bundle>>>> signalSourcesProvider;
   public Provider<SignalCollector<Bundle>> signalCollectorProvider;
   public Provider<AsyncResult<Bundle>> signalBundleProvider;
   public Provider<DisplayMetricsSource> displayMetricsSourceProvider;
   public Provider<DisplayInfoLoader> displayInfoLoaderProvider;
   public Provider<ViewPreparer> viewPreparerProvider;
   public Provider<ViewPreparerListener> viewPreparerListenerProvider;
   public Provider<ListenerPair<AdEventListener>> viewPreparerEventListenerProvider;
   public Provider<Set<ListenerPair<AdEventListener>>> adEventListenersProvider;
   public Provider<AdEventListenerSet> adEventListenerSetProvider;
   public Provider<ListenerPair<AdStateListener>> reportingStateListenerProvider;
   public Provider<UserSettings> userSettingsProvider;
   public Provider<StateMonitor> stateMonitorProvider;
   public Provider<ListenerPair<AdStateListener>> stateMonitorListenerProvider;
   public Provider<ListenerPair<AdStateListener>> trackingStateListenerProvider;
   public Provider settingsWatcherProvider;
   public Provider<ListenerPair<AdStateListener>> settingsStateListenerProvider;
   public Provider<RenderingHelper> renderingHelperProvider;
   public Provider<AsyncResult<String>> pendingStringProvider;
   public Provider<AsyncResult<RequestPayload>> requestPayloadProvider;
   public Provider<ContentUrlOptOutSetting> contentUrlOptOutSettingProvider;
   public Provider<AdResponseStore> adResponseStoreProvider;
   public Provider<RequestTarget> requestTargetProvider;
   public Provider<ResponseFetcher> responseFetcherProvider;
   /**
    * Supplies this component itself. Five renderer-side factories receive it: interstitial
    * presenter, third-party ad builder, first-party renderer, custom ad builder and custom tabs
    * renderer.
    */
   public Provider<RendererComponentBase> selfProvider;
   public Provider<InterstitialPresenter> interstitialPresenterProvider;
   public Provider<AdapterCreator> adapterCreatorProvider;
   public Provider<AdRenderer<RenderedAd>> rtbInterstitialRendererProvider;
   public Provider<ThirdPartyAdBuilder> thirdPartyAdBuilderProvider;
   public Provider<ThirdPartyRenderer<RenderedAd, AdapterWrapper, AdapterListener>> thirdPartyRendererProvider;
   public Provider<LayoutHint> layoutHintProvider;
   public Provider<WebContentLoader> webContentLoaderProvider;
   public Provider<FirstPartyRenderer> firstPartyRendererProvider;
   public Provider<CustomRendererConfig> customRendererConfigProvider;
   public Provider<CustomAdBuilder> customAdBuilderProvider;
   public Provider<CustomRenderer<RenderedAd>> customRendererProvider;
   public Provider<CustomTabsRenderer> customTabsRendererProvider;
   public Provider<IoExecutorHolder.Options> optionsProvider;
   public Provider<PoolFactory> poolFactoryProvider;
   public Provider<RequestModule> requestModuleProvider;
   public Provider<RecursiveRenderer> recursiveRendererProvider;
   /**
    * Holds six entries: the five added with putChecked and RecursiveRenderer, which is put into
    * the map directly. The renderer selector receives this map.
    */
   public Provider<Map<String, AdRenderer<RenderedAd>>> renderersProvider;
   public Provider<RendererSelector<RenderedAd>> rendererSelectorProvider;
   public Provider<ListenerPair<AdLifecycleListener>> reportingLifecycleListenerProvider;
   public Provider<Set<ListenerPair<AdLifecycleListener>>> lifecycleListenersProvider;
   public Provider<AdLifecycleListenerSet> lifecycleListenerSetProvider;
   public Provider<Set<ListenerPair<AdDisplayListener>>> universalDisplayListenersProvider;
   public Provider<Set<ListenerPair<AdDisplayListener>>> requestDisplayListenersProvider;
   public Provider<ListenerPair<AdClickListener>> sessionClickListenerProvider;
   public Provider<Set<ListenerPair<AdClickListener>>> universalClickListenersProvider;
   public Provider<Set<ListenerPair<AdClickListener>>> requestClickListenersProvider;
   public Provider<ClickRecorder> clickRecorderProvider;
   public Provider<ListenerPair<AdClickListener>> clickRecorderListenerProvider;
   public Provider<ListenerPair<AdVisibilityListener>> sessionVisibilityListenerProvider;
   public Provider<ListenerPair<AdVisibilityListener>> reportingVisibilityListenerProvider;
   public Provider<Set<ListenerPair<AdVisibilityListener>>> universalVisibilityListenersProvider;
   public Provider<Set<ListenerPair<AdVisibilityListener>>> requestVisibilityListenersProvider;
   public Provider<ListenerPair<AdExposureListener>> sessionExposureListenerProvider;
   public Provider<ListenerPair<AdExposureListener>> reportingExposureListenerProvider;
   public Provider<Set<ListenerPair<AdExposureListener>>> universalExposureListenersProvider;
   public Provider<Set<ListenerPair<AdExposureListener>>> requestExposureListenersProvider;
   public Provider<Set<ListenerPair<AdResultListener>>> requestResultListenersProvider;
   public Provider<ListenerPair<AdEngagementListener>> sessionEngagementListenerProvider;
   public Provider<ListenerPair<AdEngagementListener>> reportingEngagementListenerProvider;
   public Provider<ListenerPair<AdEngagementListener>> trackingEngagementListenerProvider;
   public Provider<Set<ListenerPair<AdEngagementListener>>> universalEngagementListenersProvider;
   public Provider<Set<ListenerPair<AdEngagementListener>>> requestEngagementListenersProvider;
   public Provider<Set<ListenerPair<AdEngagementListener>>> requestExtraEngagementListenersProvider;
   public Provider<ListenerPair<AdEngagementListener>> viewPreparerEngagementListenerProvider;
   public Provider<Set<ListenerPair<MediaEventListener>>> universalMediaListenersProvider;
   public Provider<Set<ListenerPair<MediaEventListener>>> requestMediaListenersProvider;
   public Provider<Set<ListenerPair<MediaEventListener>>> mediaListenersProvider;
   public Provider<MediaEventListenerSet> mediaEventListenerSetProvider;
   public Provider<Set<ListenerPair<RewardEventListener>>> requestRewardListenersProvider;
   public Provider<Set<ListenerPair<ContentEventListener>>> requestContentListenersProvider;
   public Provider<Set<ListenerPair<UserEventListener>>> requestUserListenersProvider;
   public Provider<Set<ListenerPair<UserEventListener>>> userListenersProvider;
   public Provider<UserEventListenerSet> userEventListenerSetProvider;
   public Provider<Set<ListenerPair<AppEventListener>>> requestAppEventListenersProvider;
   public Provider<Set<ListenerPair<AdRenderListener>>> requestRenderListenersProvider;
   /**
    * These final fields keep constructor arguments for later use. adLoader reads cacheStore,
    * ioExecutor, parentComponent and adRequestConfig, and request components built with this
    * component as parent can reach all of them because they are public.
    */
   public final AdRequestConfig adRequestConfig;
   /**
    * Holds the executorHolder argument. The constructor also passes that same holder to every
    * Universal listener factory: event, task, display, click, visibility, exposure, engagement and
    * media.
    */
   public final ExecutorHolder blockingExecutor;
   public final CacheStore cacheStore;
   public final IoExecutorHolder ioExecutor;
   public final ParentComponent parentComponent;
   public final RequestModule requestModule;
   public final ServiceModule serviceModule;

   /**
    * Assignments run top to bottom, and each factory receives the value its dependency fields hold
    * at that moment. A provider must therefore be assigned before any factory that takes it, or
    * the factory would receive null. contextModule, moduleX and poolFactory are used while wiring
    * but are not stored.
    */
   public AdRendererComponent(ParentComponent parentComponent, CacheStore cacheStore, ContextModule contextModule, ModuleX moduleX, ExecutorHolder executorHolder, RequestModule requestModule, IoExecutorHolder ioExecutorHolder, ServiceModule serviceModule, PoolFactory poolFactory, AdRequestConfig adRequestConfig, ConsentSource consentSource, BundleModule bundleModule) {
      this.parentComponent = parentComponent;
      this.cacheStore = cacheStore;
      this.blockingExecutor = executorHolder;
      this.ioExecutor = ioExecutorHolder;
      this.serviceModule = serviceModule;
      this.adRequestConfig = adRequestConfig;
      this.requestModule = requestModule;
      // Built from the IO executor holder. The id it supplies feeds both the signal state and the
      // id signal source.
      this.idProvider = new IdFactory(ioExecutorHolder);
      this.signalsProvider = Providers.provide(new SignalStateFactory(serviceModule, parentComponent.signalConfigProvider, this.idProvider));
      this.contextProvider = new SignalContextFactory(serviceModule, this.signalsProvider);
      this.kiProvider = new KiSourceFactory(serviceModule, this.signalsProvider);
      // Combines the signal context and the ki source. The slot listener and the session signal
      // source consume it.
      this.dataProvider = Providers.provide(new SignalClientFactory(this.contextProvider, this.kiProvider));
      this.slotProvider = new SlotListenerFactory(contextModule, this.dataProvider);
      this.keyProvider = new KeyFactory(this.contextProvider);
      // A singleton name factory. The name is shared by the reporting client and the request
      // payload.
      this.nameProvider = Providers.provide(NameFactory.INSTANCE);
      // The reporting client is shared by the reporting listener, the stage reporter and the web
      // content loader.
      this.reportingClientProvider = Providers.provide(ReportingClientFactory.create(parentComponent.appContextProvider, this.keyProvider, parentComponent.versionInfoProvider, ReportingFlagFactory.INSTANCE, this.nameProvider));
      // Wrapped with ofNullable, whereas selfProvider uses of. The consent source reaches the
      // reporting listener and the consent signal source.
      this.consentSourceProvider = Instances.ofNullable(consentSource);
      this.reportingListenerProvider = Providers.provide(new ReportingListenerFactory(this.reportingClientProvider, this.consentSourceProvider));
      // One reporting listener is adapted into six listener pairs: ad event, state, lifecycle,
      // visibility, exposure and engagement. Each adaptation pairs it with the listener executor
      // factory.
      this.reportingEventListenerProvider = Providers.provide(new ReportingEventListenerFactory(this.reportingListenerProvider, ListenerExecutorFactory.INSTANCE));
      // Both the recorder and the tracking listener read the parent's trackingStateProvider. The
      // recorder also feeds the tracking task listener.
      this.trackingRecorderProvider = Providers.provide(new TrackingRecorderFactory(parentComponent.trackingStateProvider));
      this.trackingListenerProvider = Providers.provide(new TrackingListenerFactory(this.trackingRecorderProvider, parentComponent.trackingStateProvider));
      this.trackingEventListenerProvider = Providers.provide(new TrackingEventListenerFactory(this.trackingListenerProvider, ListenerExecutorFactory.INSTANCE));
      // Built from the parent's listener registry and app state. It underlies every Universal
      // listener factory and also the universal state listeners that adLoader builds.
      this.universalListenerProvider = Providers.provide(new UniversalListenerFactory(parentComponent.listenerRegistryProvider, parentComponent.appStateProvider));
      this.universalEventListenersProvider = new UniversalEventListenersFactory(executorHolder, this.universalListenerProvider, ListenerExecutorFactory.INSTANCE);
      // Request-scoped listener sets come from requestModule alone. The kinds are event, display,
      // click, visibility, exposure, result, two engagement sets, media, reward, content, user,
      // app event and render.
      this.requestEventListenersProvider = new RequestEventListenersFactory(requestModule);
      this.signalsStageHandlerProvider = Providers.provide(SignalsStageHandlerFactory.INSTANCE);
      this.rendererStageHandlerProvider = Providers.provide(RendererStageHandlerFactory.INSTANCE);
      // The capacity of 2 matches the two stage entries put below.
      MapProviderBuilder stageHandlers = MapProviderFactory.builder(2);
      stageHandlers.put(Stage.SIGNALS, this.signalsStageHandlerProvider);
      stageHandlers.put(Stage.RENDERER, this.rendererStageHandlerProvider);
      this.stageHandlersProvider = stageHandlers.build();
      // The stage reporter combines the reporting client with the two-entry stage map. Its task
      // listeners become one collection in the full task listener set.
      this.stageReporterProvider = new StageReporterFactory(this.reportingClientProvider, this.stageHandlersProvider);
      this.stageTaskListenersProvider = Providers.provide(new StageTaskListenersFactory(ListenerExecutorFactory.INSTANCE, this.stageReporterProvider));
      // The builder arguments match the number of individual and collection providers added. Here
      // that is one individual and none. Every SetFactory.builder call in this constructor follows
      // the same rule.
      SetFactoryBuilder trackingHooks = SetFactory.builder(1, 0);
      trackingHooks.individualProviders.add(TrackingHookFactory.INSTANCE);
      this.trackingHooksProvider = trackingHooks.build();
      this.trackingTaskListenerProvider = Providers.provide(new TrackingTaskListenerFactory(this.trackingRecorderProvider, this.trackingHooksProvider, parentComponent.clockProvider));
      this.trackingTaskListenerPairProvider = Providers.provide(new TrackingTaskListenerPairFactory(this.trackingTaskListenerProvider, ListenerExecutorFactory.INSTANCE));
      this.universalTaskListenersProvider = new UniversalTaskListenersFactory(executorHolder, this.universalListenerProvider, ListenerExecutorFactory.INSTANCE);
      this.viewStateStoreProvider = Providers.provide(ViewStateStoreFactory.INSTANCE);
      this.viewStateListenerProvider = new ViewStateListenerFactory(this.viewStateStoreProvider);
      this.viewStateTaskListenerProvider = Providers.provide(new ViewStateTaskListenerFactory(this.viewStateListenerProvider, ListenerExecutorFactory.INSTANCE));
      // Two individual pairs (tracking and view state) and two collections (stage and universal
      // task listeners), matching builder(2, 2). The resulting set is bundled for the task runner.
      SetFactoryBuilder taskListeners = SetFactory.builder(2, 2);
      taskListeners.collectionProviders.add(this.stageTaskListenersProvider);
      taskListeners.individualProviders.add(this.trackingTaskListenerPairProvider);
      taskListeners.collectionProviders.add(this.universalTaskListenersProvider);
      taskListeners.individualProviders.add(this.viewStateTaskListenerProvider);
      this.allTaskListenersProvider = taskListeners.build();
      this.taskListenerBundleProvider = new TaskListenerBundleFactory(this.allTaskListenersProvider);
      // The task runner is shared widely. Signal bundle, pending string, request payload, and the
      // RTB, third-party and custom renderers all take it, and adLoader calls get on it twice.
      this.taskRunnerProvider = Providers.provide(new TaskRunnerFactory(ListenerExecutorFactory.INSTANCE, parentComponent.scheduledExecutorProvider, this.taskListenerBundleProvider));
      // The same IO executor holder is used here. adLoader obtains request info three more times
      // through the static AdRequestInfoFactory.provide.
      this.adRequestInfoProvider = new AdRequestInfoFactory(ioExecutorHolder);
      // The session chain runs from clock, ki source and request info into the session tracker,
      // then the session event listener, then the slot name.
      this.sessionTrackerProvider = Providers.provide(new SessionTrackerFactory(parentComponent.clockProvider, this.kiProvider, this.adRequestInfoProvider));
      this.sessionEventListenerProvider = Providers.provide(new SessionEventListenerFactory(parentComponent.clockProvider, this.sessionTrackerProvider));
      // The slot name feeds the session signal source and the response fetcher.
      this.slotNameProvider = new SlotNameFactory(ioExecutorHolder, this.sessionEventListenerProvider);
      this.sessionSignalSourceProvider = SessionSignalSourceFactory.create(this.slotNameProvider, parentComponent.adConfigProvider, this.sessionEventListenerProvider, this.dataProvider, this.adRequestInfoProvider);
      // The parent's cachedSignalSourceProvider is passed in here and is also added on its own to
      // the signal source set.
      this.requestInfoSignalSourceProvider = new RequestInfoSignalSourceFactory(parentComponent.cachedSignalSourceProvider, this.adRequestInfoProvider, this.contextProvider, parentComponent.deviceInfoProvider);
      this.adRequestSignalSourceProvider = new AdRequestSignalSourceFactory(this.adRequestInfoProvider);
      // Holds a single DefaultKeyFactory entry and is read by the key-set and keys signal sources.
      // The adapter signal source takes DefaultKeyFactory.INSTANCE directly instead of through
      // this set.
      SetFactoryBuilder signalKeys = SetFactory.builder(1, 0);
      signalKeys.individualProviders.add(DefaultKeyFactory.INSTANCE);
      this.signalKeysProvider = signalKeys.build();
      this.keySetSignalSourceProvider = new KeySetSignalSourceFactory(parentComponent.asyncExecutorProvider, this.contextProvider, this.signalKeysProvider);
      // Derives the module context from the IO executor holder and the signal context. Signal
      // sources, application and package info, the pending string, the response fetcher, the
      // renderers and adLoader all read it.
      this.moduleContextProvider = Providers.provide(new ModuleContextFactory(ioExecutorHolder, this.contextProvider));
      this.contextSignalSourceProvider = new ContextSignalSourceFactory(this.moduleContextProvider, ListenerExecutorFactory.INSTANCE);
      this.keysSignalSourceProvider = new KeysSignalSourceFactory(this.signalKeysProvider);
      this.extrasProvider = new ExtrasBundleFactory(ioExecutorHolder);
      this.extrasSignalSourceProvider = new ExtrasSignalSourceFactory(ListenerExecutorFactory.INSTANCE, this.extrasProvider);
      this.contextInfoSignalSourceProvider = new ContextInfoSignalSourceFactory(this.contextProvider, ListenerExecutorFactory.INSTANCE);
      // Application info comes from the module context. Package info takes both the module context
      // and application info, and both values are reused by the request payload.
      this.applicationInfoProvider = new ApplicationInfoFactory(this.moduleContextProvider);
      this.packageInfoProvider = Providers.provide(new PackageInfoFactory(this.moduleContextProvider, this.applicationInfoProvider));
      this.packageSignalSourceProvider = new PackageSignalSourceFactory(this.applicationInfoProvider, this.packageInfoProvider);
      this.idSignalSourceProvider = new IdSignalSourceFactory(parentComponent.appContextProvider, this.idProvider);
      this.consentSignalSourceProvider = new ConsentSignalSourceFactory(this.consentSourceProvider);
      this.requestDetailsSignalSourceProvider = new RequestDetailsSignalSourceFactory(ListenerExecutorFactory.INSTANCE, this.adRequestInfoProvider);
      this.deviceSignalSourceProvider = new DeviceSignalSourceFactory(ListenerExecutorFactory.INSTANCE, this.contextProvider);
      // Uses the parent's identifierClientProvider, which the response fetcher and the web content
      // loader also receive.
      this.identifierResultProvider = Providers.provide(new IdentifierResultFactory(parentComponent.identifierClientProvider, this.contextProvider, ListenerExecutorFactory.INSTANCE));
      this.identifierSignalSourceProvider = new IdentifierSignalSourceFactory(this.identifierResultProvider, ListenerExecutorFactory.INSTANCE);
      this.versionSignalSourceProvider = new VersionSignalSourceFactory(ListenerExecutorFactory.INSTANCE, this.contextProvider, parentComponent.versionInfoProvider);
      this.contextExtraSignalSourceProvider = new ContextExtraSignalSourceFactory(ListenerExecutorFactory.INSTANCE, this.contextProvider);
      this.basicSignalSourceProvider = new BasicSignalSourceFactory(ListenerExecutorFactory.INSTANCE);
      this.settingsSignalSourceProvider = new SettingsSignalSourceFactory(parentComponent.settingsStoreProvider, ListenerExecutorFactory.INSTANCE, this.contextProvider);
      this.staticSignalSourceProvider = new StaticSignalSourceFactory(ListenerExecutorFactory.INSTANCE);
      this.browserSignalSourceProvider = new BrowserSignalSourceFactory(ListenerExecutorFactory.INSTANCE, parentComponent.browserSettingsProvider);
      this.deviceInfoSignalSourceProvider = new DeviceInfoSignalSourceFactory(ListenerExecutorFactory.INSTANCE, parentComponent.deviceInfoProvider);
      // The adapter registry, built from the parent's adapter loader, is shared by the adapter
      // signal source and the adapter creator used by the RTB interstitial renderer.
      this.adapterRegistryProvider = Providers.provide(new AdapterRegistryFactory(parentComponent.adapterLoaderProvider));
      this.adapterSignalSourceProvider = AdapterSignalSourceFactory.create(ListenerExecutorFactory.INSTANCE, parentComponent.scheduledExecutorProvider, DefaultKeyFactory.INSTANCE, parentComponent.adapterConfigProvider, this.moduleContextProvider, this.adRequestInfoProvider, this.adapterRegistryProvider);
      this.scheduledSignalSourceProvider = new ScheduledSignalSourceFactory(this.contextProvider, parentComponent.scheduledExecutorProvider, ListenerExecutorFactory.INSTANCE);
      // Holds 25 individual providers and no collections, matching builder(25, 0). The two parent
      // sources are the 16th and 18th added. Adding or removing a source means updating the first
      // argument to keep the count matched.
      SetFactoryBuilder signalSources = SetFactory.builder(25, 0);
      signalSources.individualProviders.add(this.sessionSignalSourceProvider);
      signalSources.individualProviders.add(this.requestInfoSignalSourceProvider);
      signalSources.individualProviders.add(this.adRequestSignalSourceProvider);
      signalSources.individualProviders.add(this.keySetSignalSourceProvider);
      signalSources.individualProviders.add(this.contextSignalSourceProvider);
      signalSources.individualProviders.add(this.keysSignalSourceProvider);
      signalSources.individualProviders.add(this.extrasSignalSourceProvider);
      signalSources.individualProviders.add(this.contextInfoSignalSourceProvider);
      signalSources.individualProviders.add(this.packageSignalSourceProvider);
      signalSources.individualProviders.add(this.idSignalSourceProvider);
      signalSources.individualProviders.add(this.consentSignalSourceProvider);
      signalSources.individualProviders.add(this.requestDetailsSignalSourceProvider);
      signalSources.individualProviders.add(this.deviceSignalSourceProvider);
      signalSources.individualProviders.add(this.identifierSignalSourceProvider);
      signalSources.individualProviders.add(this.versionSignalSourceProvider);
      signalSources.individualProviders.add(parentComponent.cachedSignalSourceProvider);
      signalSources.individualProviders.add(this.contextExtraSignalSourceProvider);
      signalSources.individualProviders.add(parentComponent.cachedExtraSignalSourceProvider);
      signalSources.individualProviders.add(this.basicSignalSourceProvider);
      signalSources.individualProviders.add(this.settingsSignalSourceProvider);
      signalSources.individualProviders.add(this.staticSignalSourceProvider);
      signalSources.individualProviders.add(this.browserSignalSourceProvider);
      signalSources.individualProviders.add(this.deviceInfoSignalSourceProvider);
      signalSources.individualProviders.add(this.adapterSignalSourceProvider);
      signalSources.individualProviders.add(this.scheduledSignalSourceProvider);
      this.signalSourcesProvider = signalSources.build();
      // The collector runs over the whole source set, and the signal bundle gets it by running the
      // collector through the task runner.
      this.signalCollectorProvider = new SignalCollectorFactory<>(ListenerExecutorFactory.INSTANCE, this.signalSourcesProvider);
      // The signal bundle is consumed by the view preparer and by the request payload.
      this.signalBundleProvider = Providers.provide(new SignalBundleFactory(this.taskRunnerProvider, this.signalCollectorProvider));
      this.displayMetricsSourceProvider = new DisplayMetricsSourceFactory(this.contextProvider);
      this.displayInfoLoaderProvider = new DisplayInfoLoaderFactory(this.displayMetricsSourceProvider, parentComponent.backgroundExecutorProvider);
      // The view preparer joins the signal bundle, the shared view state store and the display
      // info loader. Its listener is adapted into both an ad event pair and an engagement pair.
      this.viewPreparerProvider = new ViewPreparerFactory(this.contextProvider, this.signalBundleProvider, this.viewStateStoreProvider, this.displayInfoLoaderProvider);
      this.viewPreparerListenerProvider = Providers.provide(new ViewPreparerListenerFactory(this.viewPreparerProvider));
      this.viewPreparerEventListenerProvider = Providers.provide(new ViewPreparerEventListenerFactory(this.viewPreparerListenerProvider, ListenerExecutorFactory.INSTANCE));
      // Holds four individual pairs (slot, reporting, tracking, view preparer) and two collections
      // (universal and request), matching builder(4, 2).
      SetFactoryBuilder adEventListeners = SetFactory.builder(4, 2);
      adEventListeners.individualProviders.add(this.slotProvider);
      adEventListeners.individualProviders.add(this.reportingEventListenerProvider);
      adEventListeners.individualProviders.add(this.trackingEventListenerProvider);
      adEventListeners.collectionProviders.add(this.universalEventListenersProvider);
      adEventListeners.collectionProviders.add(this.requestEventListenersProvider);
      adEventListeners.individualProviders.add(this.viewPreparerEventListenerProvider);
      this.adEventListenersProvider = adEventListeners.build();
      // Also takes requestModule. adLoader hands the resulting set to the fetch stage.
      this.adEventListenerSetProvider = Providers.provide(new AdEventListenerSetFactory(requestModule, this.adEventListenersProvider));
      this.reportingStateListenerProvider = Providers.provide(new ReportingStateListenerFactory(this.reportingListenerProvider, ListenerExecutorFactory.INSTANCE));
      // User settings feed the state monitor, the request payload and the content URL opt-out
      // setting. adLoader builds two more instances statically from the signal state.
      this.userSettingsProvider = new UserSettingsFactory(serviceModule, this.signalsProvider);
      this.stateMonitorProvider = Providers.provide(StateMonitorFactory.create(this.contextProvider, this.adRequestInfoProvider, parentComponent.versionInfoProvider, this.userSettingsProvider, parentComponent.monitorConfigProvider));
      // moduleX is used only here, to adapt the state monitor into a state listener pair.
      this.stateMonitorListenerProvider = Providers.provide(new StateMonitorListenerFactory(moduleX, this.stateMonitorProvider));
      this.trackingStateListenerProvider = Providers.provide(new TrackingStateListenerFactory(this.trackingListenerProvider, ListenerExecutorFactory.INSTANCE));
      this.settingsWatcherProvider = new SettingsWatcherFactory(this.contextProvider, parentComponent.settingsStoreProvider);
      this.settingsStateListenerProvider = Providers.provide(new SettingsStateListenerFactory(this.settingsWatcherProvider, ListenerExecutorFactory.INSTANCE));
      // Built from the parent's render settings, storage and reporter. adLoader wraps it twice as
      // Lazy, once for the render pipeline and once for the assembler.
      this.renderingHelperProvider = RenderingHelperFactory.create(parentComponent.appContextProvider, parentComponent.executorProvider, RenderingFlagFactory.INSTANCE, parentComponent.renderSettingsProvider, parentComponent.renderStorageProvider, parentComponent.renderReporterProvider);
      this.pendingStringProvider = Providers.provide(new PendingStringFactory(this.taskRunnerProvider, this.moduleContextProvider));
      // Combines the signal bundle, version, application and package info, key, pending string,
      // user settings and name. adLoader passes this provider on without calling get.
      this.requestPayloadProvider = Providers.provide(RequestPayloadFactory.create(this.taskRunnerProvider, this.signalBundleProvider, parentComponent.versionInfoProvider, this.applicationInfoProvider, this.keyProvider, RequestFlagFactory.INSTANCE, this.packageInfoProvider, this.pendingStringProvider, this.userSettingsProvider, this.nameProvider));
      this.contentUrlOptOutSettingProvider = Providers.provide(new ContentUrlOptOutSettingFactory(this.userSettingsProvider));
      // The response store is shared by the response fetcher and the fetch stage built in
      // adLoader.
      this.adResponseStoreProvider = Providers.provide(new AdResponseStoreFactory(requestModule, parentComponent.clockProvider));
      this.requestTargetProvider = new RequestTargetFactory(ioExecutorHolder);
      this.responseFetcherProvider = Providers.provide(ResponseFetcherFactory.create(ListenerExecutorFactory.INSTANCE, parentComponent.fetcherConfigProvider, this.adResponseStoreProvider, parentComponent.versionInfoProvider, this.slotNameProvider, parentComponent.adConfigProvider, this.moduleContextProvider, this.requestTargetProvider, parentComponent.clockProvider, parentComponent.identifierClientProvider));
      // This leaks the still-constructing component into the graph, but only the factories
      // assigned after this line receive it.
      this.selfProvider = Instances.of(this);
      this.interstitialPresenterProvider = new InterstitialPresenterFactory(this.moduleContextProvider, this.selfProvider);
      this.adapterCreatorProvider = new AdapterCreatorFactory(this.adapterRegistryProvider);
      this.rtbInterstitialRendererProvider = new RtbInterstitialRendererFactory(this.taskRunnerProvider, parentComponent.asyncExecutorProvider, this.interstitialPresenterProvider, this.adapterCreatorProvider);
      this.thirdPartyAdBuilderProvider = new ThirdPartyAdBuilderFactory(this.moduleContextProvider, parentComponent.versionInfoProvider, this.selfProvider, ListenerExecutorFactory.INSTANCE);
      this.thirdPartyRendererProvider = new ThirdPartyRendererFactory<>(this.taskRunnerProvider, parentComponent.asyncExecutorProvider, parentComponent.thirdPartyAdapterProvider, this.thirdPartyAdBuilderProvider);
      this.layoutHintProvider = new LayoutHintFactory(parentComponent.layoutHintSourceProvider);
      this.webContentLoaderProvider = Providers.provide(WebContentLoaderFactory.create(WebContentFlagFactory.INSTANCE, this.moduleContextProvider, this.adRequestInfoProvider, parentComponent.identifierClientProvider, parentComponent.versionInfoProvider, parentComponent.webContentSettingsProvider, this.reportingClientProvider, this.layoutHintProvider, WebContentOptionFactory.INSTANCE));
      this.firstPartyRendererProvider = new FirstPartyRendererFactory(this.moduleContextProvider, parentComponent.versionInfoProvider, this.adRequestInfoProvider, parentComponent.executorProvider, this.selfProvider, this.webContentLoaderProvider);
      // poolFactory is used twice: once for the custom renderer config and once through its
      // supplier for the recursive renderer.
      this.customRendererConfigProvider = new CustomRendererConfigFactory(poolFactory);
      this.customAdBuilderProvider = new CustomAdBuilderFactory(this.moduleContextProvider, this.selfProvider);
      this.customRendererProvider = new CustomRendererFactory<>(this.taskRunnerProvider, parentComponent.asyncExecutorProvider, this.customRendererConfigProvider, this.customAdBuilderProvider);
      this.customTabsRendererProvider = new CustomTabsRendererFactory(this.moduleContextProvider, parentComponent.executorProvider, this.selfProvider, parentComponent.browserSettingsProvider);
      this.optionsProvider = new OptionsFactory(ioExecutorHolder);
      this.poolFactoryProvider = new PoolFactorySupplier(poolFactory);
      this.requestModuleProvider = new RequestModuleSupplier(requestModule);
      // The recursive renderer receives app state plus suppliers for IO options, the pool factory
      // and requestModule.
      this.recursiveRendererProvider = new RecursiveRendererFactory(parentComponent.appStateProvider, this.optionsProvider, this.poolFactoryProvider, this.requestModuleProvider);
      // Renderers keyed by the renderer name they are looked up with.
      MapProviderBuilder renderers = MapProviderFactory.builder(6);
      // Five renderers go in through putChecked, each with its name and provider. The names are
      // the keys that the map built below, and therefore the selector, receive.
      MapEntries.putChecked("RtbRendererInterstitial", "key", this.rtbInterstitialRendererProvider, "provider", renderers.entries, "RtbRendererInterstitial", this.rtbInterstitialRendererProvider);
      MapEntries.putChecked("ThirdPartyRenderer", "key", this.thirdPartyRendererProvider, "provider", renderers.entries, "ThirdPartyRenderer", this.thirdPartyRendererProvider);
      MapEntries.putChecked("FirstPartyRenderer", "key", this.firstPartyRendererProvider, "provider", renderers.entries, "FirstPartyRenderer", this.firstPartyRendererProvider);
      MapEntries.putChecked("CustomRenderer", "key", this.customRendererProvider, "provider", renderers.entries, "CustomRenderer", this.customRendererProvider);
      MapEntries.putChecked("CustomTabsRenderer", "key", this.customTabsRendererProvider, "provider", renderers.entries, "CustomTabsRenderer", this.customTabsRendererProvider);
      LinkedHashMap entries = renderers.entries;
      // RecursiveRenderer is added by hand. Key and provider are checked with the same "key" and
      // "provider" labels, then the entry is put into the same LinkedHashMap, so it comes sixth in
      // insertion order.
      SharedUtils.checkNotNull("RecursiveRenderer", "key");
      SharedUtils.checkNotNull(this.recursiveRendererProvider, "provider");
      entries.put("RecursiveRenderer", this.recursiveRendererProvider);
      this.renderersProvider = renderers.build();
      // The selector receives only the finished six-entry renderer map.
      this.rendererSelectorProvider = Providers.provide(new RendererSelectorFactory<>(this.renderersProvider));
      this.reportingLifecycleListenerProvider = Providers.provide(new ReportingLifecycleListenerFactory(this.reportingListenerProvider, ListenerExecutorFactory.INSTANCE));
      // Holds one individual pair, the reporting lifecycle listener, and no collections.
      SetFactoryBuilder lifecycleListeners = SetFactory.builder(1, 0);
      lifecycleListeners.individualProviders.add(this.reportingLifecycleListenerProvider);
      this.lifecycleListenersProvider = lifecycleListeners.build();
      this.lifecycleListenerSetProvider = Providers.provide(new AdLifecycleListenerSetFactory(this.lifecycleListenersProvider));
      this.universalDisplayListenersProvider = new UniversalDisplayListenersFactory(executorHolder, this.universalListenerProvider, ListenerExecutorFactory.INSTANCE);
      this.requestDisplayListenersProvider = new RequestDisplayListenersFactory(requestModule);
      // Session click, visibility, exposure and engagement listeners all pair cacheStore with the
      // session event listener. adLoader builds its session state listener the same way.
      this.sessionClickListenerProvider = new SessionClickListenerFactory(cacheStore, this.sessionEventListenerProvider);
      this.universalClickListenersProvider = new UniversalClickListenersFactory(executorHolder, this.universalListenerProvider, ListenerExecutorFactory.INSTANCE);
      this.requestClickListenersProvider = new RequestClickListenersFactory(requestModule);
      this.clickRecorderProvider = Providers.provide(ClickRecorderFactory.INSTANCE);
      // Adapts the single click recorder into a click listener pair.
      this.clickRecorderListenerProvider = new ClickRecorderListenerFactory(this.clickRecorderProvider);
      this.sessionVisibilityListenerProvider = new SessionVisibilityListenerFactory(cacheStore, this.sessionEventListenerProvider);
      this.reportingVisibilityListenerProvider = Providers.provide(new ReportingVisibilityListenerFactory(this.reportingListenerProvider, ListenerExecutorFactory.INSTANCE));
      this.universalVisibilityListenersProvider = new UniversalVisibilityListenersFactory(executorHolder, this.universalListenerProvider, ListenerExecutorFactory.INSTANCE);
      this.requestVisibilityListenersProvider = new RequestVisibilityListenersFactory(requestModule);
      this.sessionExposureListenerProvider = new SessionExposureListenerFactory(cacheStore, this.sessionEventListenerProvider);
      this.reportingExposureListenerProvider = Providers.provide(new ReportingExposureListenerFactory(this.reportingListenerProvider, ListenerExecutorFactory.INSTANCE));
      this.universalExposureListenersProvider = new UniversalExposureListenersFactory(executorHolder, this.universalListenerProvider, ListenerExecutorFactory.INSTANCE);
      this.requestExposureListenersProvider = new RequestExposureListenersFactory(requestModule);
      this.requestResultListenersProvider = new RequestResultListenersFactory(requestModule);
      this.sessionEngagementListenerProvider = Providers.provide(new SessionEngagementListenerFactory(cacheStore, this.sessionEventListenerProvider));
      this.reportingEngagementListenerProvider = Providers.provide(new ReportingEngagementListenerFactory(this.reportingListenerProvider, ListenerExecutorFactory.INSTANCE));
      this.trackingEngagementListenerProvider = Providers.provide(new TrackingEngagementListenerFactory(this.trackingListenerProvider, ListenerExecutorFactory.INSTANCE));
      this.universalEngagementListenersProvider = new UniversalEngagementListenersFactory(executorHolder, this.universalListenerProvider, ListenerExecutorFactory.INSTANCE);
      this.requestEngagementListenersProvider = new RequestEngagementListenersFactory(requestModule);
      this.requestExtraEngagementListenersProvider = new RequestExtraEngagementListenersFactory(requestModule);
      this.viewPreparerEngagementListenerProvider = Providers.provide(new ViewPreparerEngagementListenerFactory(this.viewPreparerListenerProvider, ListenerExecutorFactory.INSTANCE));
      this.universalMediaListenersProvider = new UniversalMediaListenersFactory(executorHolder, this.universalListenerProvider, ListenerExecutorFactory.INSTANCE);
      this.requestMediaListenersProvider = new RequestMediaListenersFactory(requestModule);
      // Holds collections only, universal and request media listeners, matching builder(0, 2).
      SetFactoryBuilder mediaListeners = SetFactory.builder(0, 2);
      mediaListeners.collectionProviders.add(this.universalMediaListenersProvider);
      mediaListeners.collectionProviders.add(this.requestMediaListenersProvider);
      this.mediaListenersProvider = mediaListeners.build();
      this.mediaEventListenerSetProvider = Providers.provide(new MediaEventListenerSetFactory(this.mediaListenersProvider));
      this.requestRewardListenersProvider = new RequestRewardListenersFactory(requestModule);
      this.requestContentListenersProvider = new RequestContentListenersFactory(requestModule);
      this.requestUserListenersProvider = new RequestUserListenersFactory(requestModule);
      // Only request user listeners feed the user event listener set. The reward and content
      // listener sets are not merged into any set here.
      SetFactoryBuilder userListeners = SetFactory.builder(0, 1);
      userListeners.collectionProviders.add(this.requestUserListenersProvider);
      this.userListenersProvider = userListeners.build();
      this.userEventListenerSetProvider = Providers.provide(new UserEventListenerSetFactory(this.userListenersProvider));
      this.requestAppEventListenersProvider = new RequestAppEventListenersFactory(requestModule);
      this.requestRenderListenersProvider = new RequestRenderListenersFactory(requestModule);
   }

   @Override
   public final RequestComponent createRequestComponent(AdLoaderModule module, AdLoaderOptions options) {
      // throw null raises a NullPointerException, so a null module or null options stops the call
      // before any component is built.
      if (module == null) {
         throw null;
      }
      if (options == null) {
         throw null;
      }
      // The new request component receives this component as its parent, giving it access to the
      // public providers wired above. The trailing argument is passed as null.
      return new RequestComponentImpl(this, module, options, null);
   }

   // Builds the ad loader from the current provider graph.
   @Override
   public final AdLoader<RenderedAd> adLoader() {
      // State listeners are added in a fixed order: session, reporting, state monitor, tracking,
      // the universal ones, then settings.
      FixedListBuilder stateListeners = FixedList.builderWithCapacity(6);
      // Built from cacheStore and the session event listener, the same pair the session click and
      // visibility factories use.
      stateListeners.add(SharedUtils.sessionStateListener(this.cacheStore, this.sessionEventListenerProvider.get()));
      stateListeners.add(this.reportingStateListenerProvider.get());
      stateListeners.add(this.stateMonitorListenerProvider.get());
      stateListeners.add(this.trackingStateListenerProvider.get());
      // The number of universal state listeners depends on what SharedUtils returns for the
      // universal listener.
      stateListeners.addAll(SharedUtils.universalStateListeners(this.universalListenerProvider.get(), ListenerExecutorFactory.executor()));
      stateListeners.add(this.settingsStateListenerProvider.get());
      FixedList listeners = stateListeners.build();
      AdStateListenerSet stateListenerSet = new AdStateListenerSet(listeners);
      // Each call to the static provide here, and again for the render context and for the loader,
      // is a separate call on the same IO executor.
      AdRequestInfo requestInfo = AdRequestInfoFactory.provide(this.ioExecutor);
      AsyncExecutor loaderExecutor = LoaderExecutorFactory.executor();
      AsyncExecutor listenerExecutor = ListenerExecutorFactory.executor();
      RenderTarget renderTarget = SharedUtils.renderTarget(this.moduleContextProvider.get());
      // Wrapping the rendering helper as Lazy leaves resolving it to the render pipeline instead
      // of doing it here.
      Lazy renderingHelper = Providers.lazy(this.renderingHelperProvider);
      // The render stage receives the same view state store provider output that the view preparer
      // and the view state task listener use.
      RenderStage renderStage = SharedUtils.renderStage(stateListenerSet, requestInfo, new RenderPipeline(loaderExecutor, listenerExecutor, renderTarget, renderingHelper), ListenerExecutorFactory.executor(), this.parentComponent.scheduledExecutorProvider.get(), this.viewStateStoreProvider.get());
      // Gets the context from the signal state through the static SignalContextFactory.provide
      // rather than through contextProvider.
      Context context = SignalContextFactory.provide(this.signalsProvider.get());
      VersionInfo versionInfo = VersionInfoFactory.provide(this.parentComponent.appModule);
      AdRequestInfo contextRequestInfo = AdRequestInfoFactory.provide(this.ioExecutor);
      AsyncExecutor contextExecutor = ListenerExecutorFactory.executor();
      RenderContext renderContext = new RenderContext(context, versionInfo, contextRequestInfo, contextExecutor);
      // The provider itself is passed along, so the loader decides when to call get for a payload.
      Provider<AsyncResult<RequestPayload>> requestPayload = this.requestPayloadProvider;
      AdRequestInfo loaderRequestInfo = AdRequestInfoFactory.provide(this.ioExecutor);
      TaskRunner taskRunner = this.taskRunnerProvider.get();
      Context moduleContext = this.moduleContextProvider.get();
      SetCookieHandler setCookieHandler = new SetCookieHandler(moduleContext);
      BrowserSettings browserSettings = this.parentComponent.browserSettingsProvider.get();
      RenderInBrowserHandler renderInBrowserHandler = new RenderInBrowserHandler(browserSettings);
      // Two user settings instances are built, one for the store-setting handler and one for the
      // content-vertical opt-out handler. The content-URL opt-out handler comes from its provider.
      UserSettings userSettings = UserSettingsFactory.provide(this.signalsProvider.get());
      StoreSettingHandler storeSettingHandler = new StoreSettingHandler(userSettings);
      ContentUrlOptOutHandler contentUrlOptOutHandler = this.contentUrlOptOutSettingProvider.get();
      UserSettings verticalSettings = UserSettingsFactory.provide(this.signalsProvider.get());
      // Action handlers are keyed by action name. The registry is given exactly these five names,
      // so a new action needs both a handler and an entry in this map.
      FixedMap handlers = FixedMap.of("setCookie", setCookieHandler, "setRenderInBrowser", renderInBrowserHandler, "storeSetting", storeSettingHandler, "contentUrlOptedOutSetting",
              contentUrlOptOutHandler, "contentVerticalOptedOutSetting", new ContentVerticalOptOutHandler(verticalSettings));
      ActionHandlerRegistry handlerRegistry = new ActionHandlerRegistry(handlers);
      // The fetch stage joins the task runner, response store, ad event listener set, response
      // fetcher and renderer selector with the listener and scheduled executors.
      FetchStage fetchStage = SharedUtils.fetchStage(this.taskRunnerProvider.get(), this.adResponseStoreProvider.get(), this.adEventListenerSetProvider.get(), this.responseFetcherProvider.get(), this.rendererSelectorProvider.get(), ListenerExecutorFactory.executor(), this.parentComponent.scheduledExecutorProvider.get());
      AdLifecycleListenerSet lifecycleListeners = this.lifecycleListenerSetProvider.get();
      AdRequestConfig requestConfig = this.adRequestConfig;
      AsyncExecutor assemblyExecutor = ListenerExecutorFactory.executor();
      // The assembly context wraps the app context taken from the parent's appModule.
      Context appContext = AppContextFactory.provide(this.parentComponent.appModule);
      AssemblyContext assemblyContext = new AssemblyContext(appContext);
      Lazy assemblyHelper = Providers.lazy(this.renderingHelperProvider);
      // Every call builds a fresh loader from new stage objects. No fields are assigned here, so
      // nothing built in this method is kept between calls.
      return SharedUtils.adLoader(renderStage, renderContext, requestPayload, loaderRequestInfo, taskRunner, handlerRegistry, fetchStage, lifecycleListeners, requestConfig, new AdAssembler(assemblyExecutor, assemblyContext, assemblyHelper));
   }
}
