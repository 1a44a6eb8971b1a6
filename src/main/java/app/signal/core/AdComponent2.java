/*
 * Wires the per-ad object graph. The constructor fills every provider field from the renderer
 * component, the request-context module and the ad module, and the accessor methods read finished
 * objects out of those providers. Data flows from the session info through its JSON form and the
 * request spec into the client, the fetcher and the ad bundle, and the bundle then feeds several
 * listener sets. Each event kind gets a ProviderSet gathering listeners from the renderer
 * component, from local factories or from both, plus an emitter built from that set. The emitters
 * finally feed the renderer and loader providers, so construction order follows the dependencies.
 */
package app.signal.core;

import android.content.Context;
import android.view.View;

import app.services.ServiceHandle;
import app.support.Checks;

import java.util.Set;
import java.util.concurrent.Executor;

import org.json.JSONObject;

public final class AdComponent2 extends ComponentBase {
    /**
     * Source of the app-wide pieces used throughout: context, time source, core component, error
     * reporter, viewability state and the shared listener providers merged into each local set.
     */
    public final RendererComponent appComponent;
    /**
     * Both modules are built by field initializers, which run before the constructor body, so they
     * already exist when HandlerListenerFactory and SignalViewabilityListenerFactory receive them.
     */
    public final EventListenerModule listenerHub = new EventListenerModule();
    public final SignalCacheModule signalCache = new SignalCacheModule();
    /**
     * Not wrapped in any provider; adPresenter passes it to the static provide methods on every
     * call to obtain request config, session info and request id.
     */
    public final RequestContextModule contextProvider;
    /**
     * Read only by adPresenter, which takes its settings and viewHolder directly.
     */
    public final AdModule moduleInstance;
    /**
     * requestQueue goes only to the overlay delegate factory and resultQueue only to the signal
     * tag factory, further down the constructor.
     */
    public final RequestQueueModule requestQueue;
    public final ResultQueueModule resultQueue;
    /**
     * Assigned in the constructor in dependency order. Several names don't match what they yield:
     * signalPoolProvider gives the ImpressionEmitter, contextRenderProvider the ClickEmitter,
     * viewSource2 the VisibilityEmitter, adapterRegistry the render ProviderSet and storeRegistry
     * the click ProviderSet.
     */
    public Provider<AdConfig> configProvider;
    public Provider<SessionInfo> sessionProvider;
    public Provider<JSONObject> jsonProvider;
    public Provider<AdRequestSpec> requestProvider;
    public Provider<AdClient> clientProvider;
    public Provider<ResponseFetcher> fetcherProvider;
    public Provider<AdBundle> bundleProvider;
    public Provider<Set<ListenerEntry<ImpressionListener>>> bundleImpressionListeners;
    public Provider<AdSettings> settingsSource;
    public Provider<EventHandler> handlerFactory;
    public Provider<ListenerEntry<ImpressionListener>> handlerProvider;
    public Provider<Set<ListenerEntry<ImpressionListener>>> listenerRegistry;
    public Provider<ImpressionEmitter> signalPoolProvider;
    public Provider<AdRequestConfig> adRequestConfig;
    public Provider<View> frameSource;
    public Provider<ViewSession> sessionRequestProvider;
    public Provider<ListenerEntry<ClickListener>> sessionClickListener;
    public Provider<ListenerEntry<RenderListener>> sessionRenderListener;
    public Provider<Set<ListenerEntry<RenderListener>>> adapterSetProvider;
    public Provider<Set<ListenerEntry<RenderListener>>> adapterRegistry;
    public Provider<RenderEmitter> renderProvider;
    public Provider<ViewLoader> viewLoaderProvider;
    public Provider<Set<ListenerEntry<ClickListener>>> deviceSetProvider;
    public Provider<StorageHelper> storageProvider;
    public Provider<View> containerViewProvider;
    public Provider<StoreHelper> storeProvider;
    public Provider<ListenerEntry<ClickListener>> storeClickListener;
    public Provider<Set<ListenerEntry<ClickListener>>> storeRegistry;
    public Provider<ClickEmitter> contextRenderProvider;
    public Provider<ListenerEntry<OutputListener>> sessionOutputListener;
    public Provider<Set<ListenerEntry<OutputListener>>> outputRegistry;
    public Provider<OutputEmitter> outputProvider;
    public Provider<TimerTracker> timerTrackerProvider;
    public Provider<ListenerEntry<TimerListener>> timerListener;
    public Provider<Set<ListenerEntry<TimerListener>>> clockRegistry;
    public Provider<TimerEmitter> clockProvider;
    public Provider<ListenerEntry<VisibilityListener>> sessionVisibilityListener;
    public Provider<ViewVisibilityTracker> visibilityTrackerProvider;
    public Provider<ListenerEntry<VisibilityListener>> trackerVisibilityListener;
    public Provider<ListenerEntry<VisibilityListener>> deviceVisibilityListener;
    public Provider<Set<ListenerEntry<VisibilityListener>>> visibilityRegistry;
    public Provider<VisibilityEmitter> viewSource2;
    public Provider<ClickContext> contextSource;
    public Provider<ListenerEntry<app.ads.overlay.events.ViewabilityListener>> signalViewabilityListener;
    public Provider<Set<ListenerEntry<app.ads.overlay.events.ViewabilityListener>>> bundleViewabilityListeners;
    public Provider<ListenerEntry<app.ads.overlay.events.ViewabilityListener>> trackerViewabilityListener;
    public Provider<Set<ListenerEntry<app.ads.overlay.events.ViewabilityListener>>> viewabilityRegistry;
    public Provider<ViewabilityEmitter> viewabilityProvider;
    public Provider<Set<ListenerEntry<app.ads.events.AppEventListener>>> adRegistry;
    public Provider<AppEventEmitter> adSetProvider;
    public Provider<Set<ListenerEntry<LoadListener>>> adRegistryB;
    public Provider<LoadEmitter> adProvider;
    public Provider<NativeTracker> nativeProvider;
    public Provider<Set<ListenerEntry<NativeListener>>> nativeListenerSet;
    public Provider<Set<ListenerEntry<NativeListener>>> nativeRegistry;
    public Provider<NativeEmitter> nativeSource;
    public Provider<EventCoordinator> dataProvider;
    public Provider<TransformHandler> transformHandler;
    public Provider<ListenerEntry<TagListener>> transformTagListener;
    public Provider<Set<ListenerEntry<TagListener>>> dataRegistry;
    public Provider<TagEmitter> tagProvider;
    public Provider<Set<ListenerEntry<PingListener>>> tagSetProvider;
    public Provider<Set<ListenerEntry<PingListener>>> tagRegistry;
    public Provider<PingEmitter> pingProvider;
    public Provider<SignalTag> tagSource;
    public Provider<app.ads.overlay.OverlayDelegate> delegateProvider;
    public Provider<ListenerEntry<TrackerListener>> executorTrackerListener;
    public Provider<Set<ListenerEntry<TrackerListener>>> trackerRegistry;
    public Provider<TrackerEmitter> trackerEmitterProvider;
    public Provider<AdRenderer> rendererSource;
    public Provider<AdLoader> loaderProvider;

    /**
     * Each factory receives the current value of every field it is handed. A field must therefore
     * be assigned before any line that passes it on; if the order is swapped, the factory captures
     * null instead of the provider.
     */
    public AdComponent2(RendererComponent rendererComponent, RequestContextModule contextModule, AdModule adModule, ComponentParams params) {
        this.appComponent = rendererComponent;
        this.contextProvider = contextModule;
        this.moduleInstance = adModule;
        requestQueue = new RequestQueueModule();
        resultQueue = new ResultQueueModule();
        // Configuration comes from the core component's config loader and is later needed by both
        // the fetcher and the bundle.
        this.configProvider = SingletonCache.of(new ConfigFactory(this.appComponent.core.configLoader));
        // The session info factory is used bare rather than through SingletonCache.of, and that
        // same object serves as sessionProvider for every later consumer of session info.
        SessionInfoFactory sessionInfoFactory = new SessionInfoFactory(contextModule);
        sessionProvider = sessionInfoFactory;
        this.jsonProvider = SingletonCache.of(new SessionJsonFactory(sessionInfoFactory));
        // The request spec combines session info, the core app info, the session JSON and the
        // shared request options factory. The client and the fetcher both depend on it, so it must
        // come first.
        this.requestProvider = SingletonCache.of(new AdRequestSpecFactory(sessionProvider, this.appComponent.core.appInfo, jsonProvider, RequestOptionsFactory.INSTANCE));
        this.clientProvider = SingletonCache.of(new AdClientFactory(this.appComponent.context, requestProvider));
        // The raw (Provider) cast lets the shared executor factory singleton be passed where a
        // typed Provider parameter is declared; the generic check is skipped at this call.
        fetcherProvider = SingletonCache.of(new ResponseFetcherFactory(requestProvider, configProvider, (Provider) BackgroundExecutorFactory.INSTANCE));
        CoreComponent core = this.appComponent.core;
        // The bundle needs config, client, the core executor, the fetcher and the core fetch
        // settings, so it is created only after all of them. Four listener sets below are built
        // from it.
        this.bundleProvider = SingletonCache.of(AdBundleFactory.create(configProvider, clientProvider, core.executor, fetcherProvider, core.fetchSettings));
        // Bundle-based impression listeners also get the session JSON and run on the default
        // executor. The render, viewability and ping sets further down repeat this same pattern.
        this.bundleImpressionListeners = SingletonCache.of(new ImpressionListenerSetFactory(bundleProvider, (Provider) DefaultExecutorFactory.INSTANCE, jsonProvider));
        AdSettingsFactory settingsFactory = new AdSettingsFactory(adModule);
        this.settingsSource = settingsFactory;
        // Chain from ad-module settings to event handler to a handler listener registered with
        // listenerHub. That listener is the only individual member of the impression set.
        EventHandlerFactory eventHandlerFactory = new EventHandlerFactory(settingsFactory);
        handlerFactory = eventHandlerFactory;
        this.handlerProvider = new HandlerListenerFactory(this.listenerHub, eventHandlerFactory);
        // The two builder arguments equal the number of individual and collection providers added
        // next. Here that is 1 individual (the handler listener) and 3 collections (two app-wide
        // sets and the bundle set).
        ProviderSetBuilder impressionBuilder = ProviderSet.builder(1, 3);
        impressionBuilder.collectionProviders.add(this.appComponent.firstImpressionListeners);
        impressionBuilder.collectionProviders.add(this.appComponent.secondImpressionListeners);
        impressionBuilder.collectionProviders.add(this.bundleImpressionListeners);
        impressionBuilder.individualProviders.add(this.handlerProvider);
        ProviderSet impressionListenerSet = impressionBuilder.build();
        listenerRegistry = impressionListenerSet;
        this.signalPoolProvider = SingletonCache.of(new ImpressionEmitterFactory(impressionListenerSet));
        // Request config and the ad view come from the modules without SingletonCache.of. They are
        // combined with context, session info, time source and runtime state into the view
        // session.
        adRequestConfig = new AdRequestConfigFactory(contextModule);
        AdViewFactory adViewFactory = new AdViewFactory(adModule);
        frameSource = adViewFactory;
        this.sessionRequestProvider = SingletonCache.of(ViewSessionFactory.create(this.appComponent.context, adRequestConfig, sessionProvider, this.appComponent.timeSource, adViewFactory, this.appComponent.core.runtimeState));
        // The view session backs the click, render, output and visibility listeners, each paired
        // with the default executor.
        this.sessionClickListener = new ClickListenerFactory(sessionRequestProvider, (Provider) DefaultExecutorFactory.INSTANCE);
        this.sessionRenderListener = new RenderListenerFactory(sessionRequestProvider, (Provider) DefaultExecutorFactory.INSTANCE);
        this.adapterSetProvider = SingletonCache.of(new RenderListenerSetFactory(bundleProvider, (Provider) DefaultExecutorFactory.INSTANCE, jsonProvider));
        // 3 individual providers (two app-wide listeners and the session listener) and 3
        // collections (two app-wide sets and the bundle-based set).
        ProviderSetBuilder renderBuilder = ProviderSet.builder(3, 3);
        renderBuilder.individualProviders.add(this.appComponent.firstRenderListener);
        renderBuilder.individualProviders.add(this.appComponent.secondRenderListener);
        renderBuilder.collectionProviders.add(this.appComponent.firstRenderListeners);
        renderBuilder.collectionProviders.add(this.appComponent.secondRenderListeners);
        renderBuilder.individualProviders.add(this.sessionRenderListener);
        renderBuilder.collectionProviders.add(this.adapterSetProvider);
        ProviderSet renderListenerSet = renderBuilder.build();
        adapterRegistry = renderListenerSet;
        renderProvider = SingletonCache.of(new RenderEmitterFactory(renderListenerSet));
        // The view loader depends on the render emitter, so it must follow its creation. The ad
        // module turns the loader into a set of click listeners.
        viewLoaderProvider = SingletonCache.of(new ViewLoaderFactory(renderProvider, sessionProvider));
        deviceSetProvider = new ViewClickListenerSetFactory(adModule, viewLoaderProvider);
        // Storage helper, then container view, then store helper, then store click listener. The
        // store helper also uses the core input tracker and the shared render options factory.
        storageProvider = new StorageHelperFactory(adModule, this.appComponent.context, this.appComponent.accountSettings);
        AdContainerViewFactory containerViewFactory = new AdContainerViewFactory(adModule);
        containerViewProvider = containerViewFactory;
        storeProvider = SingletonCache.of(new StoreHelperFactory(storageProvider, this.appComponent.context, this.appComponent.core.inputTracker, containerViewFactory, RenderOptionsFactory.INSTANCE));
        storeClickListener = new StoreClickListenerFactory(adModule, storeProvider, (Provider) DefaultExecutorFactory.INSTANCE);
        // 4 individual providers (two app-wide, session, store) and 3 collections (two app-wide,
        // view loader). The resulting click emitter later feeds contextSource, transformHandler,
        // the renderer and the loader.
        ProviderSetBuilder clickBuilder = ProviderSet.builder(4, 3);
        clickBuilder.individualProviders.add(this.appComponent.firstClickListener);
        clickBuilder.collectionProviders.add(this.appComponent.firstClickListeners);
        clickBuilder.collectionProviders.add(this.appComponent.secondClickListeners);
        clickBuilder.individualProviders.add(this.appComponent.secondClickListener);
        clickBuilder.individualProviders.add(this.sessionClickListener);
        clickBuilder.collectionProviders.add(deviceSetProvider);
        clickBuilder.individualProviders.add(storeClickListener);
        ProviderSet clickListenerSet = clickBuilder.build();
        storeRegistry = clickListenerSet;
        contextRenderProvider = SingletonCache.of(new ClickEmitterFactory(clickListenerSet));
        sessionOutputListener = new OutputListenerFactory(this.sessionRequestProvider, (Provider) DefaultExecutorFactory.INSTANCE);
        // 3 individual providers (two app-wide and the session listener) and 2 app-wide
        // collections.
        ProviderSetBuilder outputBuilder = ProviderSet.builder(3, 2);
        outputBuilder.individualProviders.add(this.appComponent.firstOutputListener);
        outputBuilder.individualProviders.add(this.appComponent.secondOutputListener);
        outputBuilder.collectionProviders.add(this.appComponent.firstOutputListeners);
        outputBuilder.collectionProviders.add(this.appComponent.secondOutputListeners);
        outputBuilder.individualProviders.add(sessionOutputListener);
        ProviderSet outputListenerSet = outputBuilder.build();
        outputRegistry = outputListenerSet;
        outputProvider = SingletonCache.of(new OutputEmitterFactory(outputListenerSet));
        // The timer tracker uses session info and the app time source. Its listener joins the
        // app-wide timer set, giving 1 individual and 1 collection.
        timerTrackerProvider = SingletonCache.of(new TimerTrackerFactory(sessionProvider, this.appComponent.timeSource));
        timerListener = new TimerListenerFactory(timerTrackerProvider, (Provider) DefaultExecutorFactory.INSTANCE);
        ProviderSetBuilder timerBuilder = ProviderSet.builder(1, 1);
        timerBuilder.collectionProviders.add(this.appComponent.timerListeners);
        timerBuilder.individualProviders.add(timerListener);
        ProviderSet timerListenerSet = timerBuilder.build();
        clockRegistry = timerListenerSet;
        clockProvider = SingletonCache.of(new TimerEmitterFactory(timerListenerSet));
        sessionVisibilityListener = new VisibilityListenerFactory(this.sessionRequestProvider, (Provider) DefaultExecutorFactory.INSTANCE);
        // One visibility tracker is shared by the tracker visibility listener and, further down,
        // the tracker viewability listener.
        visibilityTrackerProvider = SingletonCache.of(new ViewVisibilityTrackerFactory(this.appComponent.context, this.settingsSource, sessionProvider, this.appComponent.core.appInfo, RenderOptionsFactory.INSTANCE));
        trackerVisibilityListener = new TrackerVisibilityListenerFactory(adModule, visibilityTrackerProvider);
        deviceVisibilityListener = new DeviceVisibilityListenerFactory(adModule, this.appComponent.appContext, this.appComponent.core.appInfo, sessionProvider, this.appComponent.accountSettings);
        // 7 individual providers (four app-wide, plus the session, tracker and device listeners)
        // and 3 app-wide collections.
        ProviderSetBuilder visibilityBuilder = ProviderSet.builder(7, 3);
        visibilityBuilder.individualProviders.add(this.appComponent.firstVisibilityListener);
        visibilityBuilder.individualProviders.add(this.appComponent.secondVisibilityListener);
        visibilityBuilder.individualProviders.add(this.appComponent.thirdVisibilityListener);
        visibilityBuilder.collectionProviders.add(this.appComponent.firstVisibilityListeners);
        visibilityBuilder.collectionProviders.add(this.appComponent.secondVisibilityListeners);
        visibilityBuilder.collectionProviders.add(this.appComponent.thirdVisibilityListeners);
        visibilityBuilder.individualProviders.add(this.appComponent.fourthVisibilityListener);
        visibilityBuilder.individualProviders.add(sessionVisibilityListener);
        visibilityBuilder.individualProviders.add(trackerVisibilityListener);
        visibilityBuilder.individualProviders.add(deviceVisibilityListener);
        ProviderSet visibilityListenerSet = visibilityBuilder.build();
        visibilityRegistry = visibilityListenerSet;
        viewSource2 = SingletonCache.of(new VisibilityEmitterFactory(visibilityListenerSet));
        // Built from the click emitter, so it must follow that emitter's creation. It is used by
        // the signal viewability listener and by adPresenter.
        contextSource = SingletonCache.of(new ClickContextFactory(contextRenderProvider));
        signalViewabilityListener = new SignalViewabilityListenerFactory(signalCache, contextSource);
        bundleViewabilityListeners = SingletonCache.of(new ViewabilityListenerSetFactory(this.bundleProvider, (Provider) DefaultExecutorFactory.INSTANCE, this.jsonProvider));
        trackerViewabilityListener = new TrackerViewabilityListenerFactory(adModule, visibilityTrackerProvider);
        // 2 individual providers (signal and tracker listeners) and 2 collections (app-wide and
        // bundle-based).
        ProviderSetBuilder viewabilityBuilder = ProviderSet.builder(2, 2);
        viewabilityBuilder.collectionProviders.add(this.appComponent.viewabilityListeners);
        viewabilityBuilder.individualProviders.add(signalViewabilityListener);
        viewabilityBuilder.collectionProviders.add(bundleViewabilityListeners);
        viewabilityBuilder.individualProviders.add(trackerViewabilityListener);
        ProviderSet viewabilityListenerSet = viewabilityBuilder.build();
        viewabilityRegistry = viewabilityListenerSet;
        this.viewabilityProvider = SingletonCache.of(new ViewabilityEmitterFactory(viewabilityListenerSet));
        // The app-event and load sets hold only the single app-wide collection each, hence the
        // counts 0 and 1.
        ProviderSetBuilder appEventBuilder = ProviderSet.builder(0, 1);
        appEventBuilder.collectionProviders.add(this.appComponent.appEventListeners);
        ProviderSet appEventListenerSet = appEventBuilder.build();
        adRegistry = appEventListenerSet;
        this.adSetProvider = SingletonCache.of(new AppEventEmitterFactory(appEventListenerSet));
        ProviderSetBuilder loadBuilder = ProviderSet.builder(0, 1);
        loadBuilder.collectionProviders.add(this.appComponent.loadListeners);
        ProviderSet loadListenerSet = loadBuilder.build();
        adRegistryB = loadListenerSet;
        this.adProvider = SingletonCache.of(new LoadEmitterFactory(loadListenerSet));
        // The native tracker is built on the impression emitter, and its listener set is the
        // native set's only member.
        nativeProvider = SingletonCache.of(new NativeTrackerFactory(this.signalPoolProvider));
        this.nativeListenerSet = new NativeListenerSetFactory(nativeProvider);
        ProviderSetBuilder nativeBuilder = ProviderSet.builder(0, 1);
        nativeBuilder.collectionProviders.add(this.nativeListenerSet);
        ProviderSet nativeListeners = nativeBuilder.build();
        nativeRegistry = nativeListeners;
        nativeSource = SingletonCache.of(new NativeEmitterFactory(nativeListeners));
        // The event coordinator combines the viewability and native emitters, so it comes after
        // both.
        dataProvider = SingletonCache.of(new EventCoordinatorFactory(this.viewabilityProvider, nativeSource));
        transformHandler = SingletonCache.of(new TransformHandlerFactory(contextRenderProvider, sessionProvider));
        this.transformTagListener = new TagListenerFactory(adModule, transformHandler);
        // The tag set holds just the transform tag listener, which uses the click emitter and
        // session info; this gives 1 individual and 0 collections.
        ProviderSetBuilder tagBuilder = ProviderSet.builder(1, 0);
        tagBuilder.individualProviders.add(this.transformTagListener);
        ProviderSet tagListenerSet = tagBuilder.build();
        dataRegistry = tagListenerSet;
        this.tagProvider = SingletonCache.of(new TagEmitterFactory(tagListenerSet));
        this.tagSetProvider = SingletonCache.of(new PingListenerSetFactory(this.bundleProvider, (Provider) DefaultExecutorFactory.INSTANCE, this.jsonProvider));
        // Ping listeners come from the app-wide collection and the bundle-based collection, giving
        // 0 individual and 2 collections. The ping emitter also takes the app context and session
        // info.
        ProviderSetBuilder pingBuilder = ProviderSet.builder(0, 2);
        pingBuilder.collectionProviders.add(this.appComponent.pingListeners);
        pingBuilder.collectionProviders.add(this.tagSetProvider);
        ProviderSet pingListenerSet = pingBuilder.build();
        tagRegistry = pingListenerSet;
        pingProvider = SingletonCache.of(new PingEmitterFactory(this.appComponent.appContext, pingListenerSet, sessionProvider));
        CoreComponent tagCore = this.appComponent.core;
        // The signal tag is built around resultQueue, and the overlay delegate then wraps
        // requestQueue and that tag.
        tagSource = SingletonCache.of(SignalTagFactory.create(resultQueue, this.appComponent.appContext, tagCore.appInfo, sessionProvider, tagCore.accountSettings));
        delegateProvider = SingletonCache.of(new OverlayDelegateFactory(requestQueue, this.appComponent.appContext, tagSource));
        Provider<Executor> coreExecutor = this.appComponent.core.executor;
        // The tracker listener runs on the core executor rather than the default one; with the
        // app-wide tracker set this gives 1 individual and 1 collection.
        this.executorTrackerListener = new TrackerListenerFactory(adModule, coreExecutor);
        ProviderSetBuilder trackerBuilder = ProviderSet.builder(1, 1);
        trackerBuilder.collectionProviders.add(this.appComponent.trackerListeners);
        trackerBuilder.individualProviders.add(this.executorTrackerListener);
        ProviderSet trackerListenerSet = trackerBuilder.build();
        trackerRegistry = trackerListenerSet;
        trackerEmitterProvider = SingletonCache.of(new TrackerEmitterFactory(trackerListenerSet));
        CoreComponent rendererCore = this.appComponent.core;
        // The renderer takes thirteen dependencies: the output, click, viewability, ping,
        // impression and tracker emitters, the bundle, the overlay delegate, the signal tag, the
        // app-wide viewability state and error reporter, and the core executor and runtime state.
        // This is why it is assembled near the end.
        rendererSource = SingletonCache.of(AdRendererFactory.create(outputProvider, contextRenderProvider, this.appComponent.viewabilityState, this.viewabilityProvider, this.appComponent.errorReporter, rendererCore.executor, pingProvider, this.bundleProvider, delegateProvider, this.signalPoolProvider, tagSource, rendererCore.runtimeState, trackerEmitterProvider));
        // The loader collects the output, render, click, visibility, load, app-event, viewability
        // and tag emitters together with the error reporter.
        loaderProvider = SingletonCache.of(new AdLoaderFactory(outputProvider, renderProvider, contextRenderProvider, viewSource2, this.adProvider, this.appComponent.errorReporter, this.adSetProvider, this.viewabilityProvider, this.tagProvider));
    }

    /**
     * Calls get on each provider at call time and returns the output, render, click and visibility
     * emitters, the error reporter, and the viewability and app-event emitters.
     */
    @Override
    public final EventBundle eventBundle() {
        return new EventBundle(outputProvider.get(), renderProvider.get(), contextRenderProvider.get(), viewSource2.get(), appComponent.errorReporter.get(), viewabilityProvider.get(), adSetProvider.get());
    }

    /**
     * Builds a new AdPresenter, and a new AdSession inside it, on every call. It reads the
     * request-context module directly through static provide methods instead of the provider
     * fields.
     */
    @Override
    public final AdPresenter adPresenter() {
        AdRequestConfig requestConfig = AdRequestConfigFactory.provide(contextProvider);
        SessionInfo sessionInfo = SessionInfoFactory.provide(contextProvider);
        ImpressionEmitter impressionEmitter = this.signalPoolProvider.get();
        VisibilityEmitter visibilityEmitter = viewSource2.get();
        ServerSettings serverSettings = appComponent.settings.serverSettings;
        // The session key uses its own provide call for session info, separate from the ones used
        // for the session and the presenter, together with the request id.
        SessionInfo keySessionInfo = SessionInfoFactory.provide(contextProvider);
        String requestId = RequestIdFactory.provide(contextProvider);
        SessionKey sessionKey = new SessionKey(keySessionInfo, requestId);
        AdSession adSession = new AdSession(requestConfig, sessionInfo, impressionEmitter, visibilityEmitter, serverSettings, sessionKey);
        Context context = appComponent.appContext.get();
        AdModuleBase module = this.moduleInstance;
        AdSettings settings = module.settings;
        AdViewHolder viewHolder = module.viewHolder;
        Checks.checkNotNull(viewHolder, "Cannot return null from a non-@Nullable @Provides method");
        // The store helper is wrapped here in its own one-entry listener set on
        // AppExecutors.DEFAULT. This set is apart from the store click listener that sits in the
        // click set.
        StoreHelper storeHelper = storeProvider.get();
        TaskExecutor executor = AppExecutors.DEFAULT;
        ListenerEntry storeEntry = new ListenerEntry<>(storeHelper, executor);
        Checks.checkNotNull(storeEntry, "Cannot return null from a non-@Nullable @Provides method");
        SingleSet storeEntries = SingleSet.of(storeEntry);
        StoreListeners storeListeners = new StoreListeners(storeEntries);
        LoadEmitter loadEmitter = adProvider.get();
        ViewabilityState viewabilityState = appComponent.viewabilityState.get();
        ClickContext clickContext = contextSource.get();
        SessionInfo presenterSessionInfo = SessionInfoFactory.provide(contextProvider);
        ServiceHandle serviceHandle = appComponent.core.serviceHandle.get();
        return new AdPresenter(adSession, context, settings, viewHolder, storeListeners, loadEmitter, viewabilityState, clickContext, presenterSessionInfo, serviceHandle);
    }

    /**
     * Returns the impression emitter that signalPoolProvider yields, the same one used by the
     * renderer and the native tracker.
     */
    @Override
    public final ImpressionEmitter impressionEmitter() {
        return signalPoolProvider.get();
    }

    @Override
    public final RenderEmitter renderEmitter() {
        return renderProvider.get();
    }

    /**
     * Returns the renderer assembled from the thirteen dependencies gathered in the constructor.
     */
    @Override
    public final AdRenderer adRenderer() {
        return rendererSource.get();
    }

    @Override
    public final TagEmitter tagEmitter() {
        return tagProvider.get();
    }
}
