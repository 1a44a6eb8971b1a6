/*
 * Builds one ad's object graph: the constructor creates a provider for each collaborator from
 * providers made earlier, the parent and grandparent components, and the request and view modules
 * passed in. Each event kind (impression, load, click, lifecycle, video, state, overlay, app
 * event, exposure, ready, reward) merges parent-supplied listener sets with local listeners into
 * one set, and that set feeds the emitter for that kind. Response data runs from session info to a
 * JSON object, then response info, then a logger and a reporter, and finally a response listener
 * that is handed to the optional listener sets and the presenter. The accessor methods read these
 * providers. buildRequester assembles a new AdRequester from them on each call.
 */
package app.signal.core;

import android.content.Context;
import android.view.View;

import java.util.Set;

import org.json.JSONObject;

import app.ads.events.AppEventListener;
import app.ads.internal.OverlayManager;
import app.ads.internal.overlay.OverlayListener;
import app.services.AppServices;
import support.base.util.Checks;

public final class AdComponent extends AbstractAdComponent {
  /**
   * One hop from the parent reaches the context, screen info, ad target, app context and the
   * publisher, mediation, adapter and analytics listener sources. parentComponent.parentComponent
   * reaches the executor, clock, version info, reporter, settings and app services.
   */
  public final AdRendererComponent parentComponent;
  /**
   * Created with the component and passed only to the viewability listener factory.
   */
  public final ViewabilityModule cache = new ViewabilityModule();
  /**
   * The request module passed in; session info, request config and the placement id are derived
   * from it, both by providers and directly in buildRequester.
   */
  public final RequestModule contextHolder;
  /**
   * The view module passed in; it backs the web view and view factories, and buildRequester reads
   * its adWebView and renderConfig fields directly.
   */
  public final AdViewModule module;
  /**
   * Like cache, these three modules are created with the component, and each goes to one factory:
   * the click reporter listener, the overlay manager and the content loader.
   */
  public final ClickReporterModule clickReporterModule = new ClickReporterModule();
  public final OverlayManagerModule overlayManagerModule = new OverlayManagerModule();
  public final ContentLoaderModule contentLoaderModule = new ContentLoaderModule();
  /**
   * Assigned once in the constructor; those wrapped in ScopedProvider.of are scoped, the others
   * are bare factories built anew there.
   */
  public Provider<SignalReader> signalReaderProvider;
  public Provider<SessionInfo> sessionInfoProvider;
  public Provider<JSONObject> jsonProvider;
  public Provider<ResponseInfo> responseInfoProvider;
  public Provider<ResponseLogger> responseLoggerProvider;
  public Provider<ResponseReporter> responseReporterProvider;
  public Provider<AdResponseListener> responseListenerProvider;
  public Provider<Set<ExecutorListener<ImpressionListener>>> optionalImpressionListeners;
  public Provider<AdWebView> adWebViewProvider;
  public Provider<ViewabilityTracker> viewabilityTrackerProvider;
  public Provider<ExecutorListener<ImpressionListener>> viewabilityListener;
  public Provider<Set<ExecutorListener<ImpressionListener>>> impressionListeners;
  public Provider<ImpressionEmitter> signalGeneratorProvider;
  public Provider<AdRequestConfig> adConfig;
  public Provider<View> viewHolder;
  public Provider<AdViewListener> adViewListenerProvider;
  public Provider<ExecutorListener<ClickListener>> adViewClickListener;
  public Provider<ExecutorListener<LoadListener>> adViewLoadListener;
  public Provider<Set<ExecutorListener<LoadListener>>> optionalLoadListeners;
  public Provider<Set<ExecutorListener<LoadListener>>> loadListeners;
  public Provider<LoadEmitter> loadEmitterProvider;
  public Provider<ClickOnLoadHandler> clickOnLoadHandlerProvider;
  public Provider<Set<ExecutorListener<ClickListener>>> clickOnLoadListeners;
  public Provider<WebViewHelper> webViewHelperProvider;
  public Provider<View> viewProvider;
  public Provider<ContentRenderer> contentRendererProvider;
  public Provider<ExecutorListener<ClickListener>> contentRendererListener;
  public Provider<Set<ExecutorListener<ClickListener>>> clickListeners;
  public Provider<ClickEmitter> clickEmitterProvider;
  public Provider<ExecutorListener<LifecycleListener>> adViewLifecycleListener;
  public Provider<Set<ExecutorListener<LifecycleListener>>> lifecycleListeners;
  public Provider<LifecycleEmitter> lifecycleEmitterProvider;
  public Provider<VideoStateTracker> videoStateTrackerProvider;
  public Provider<ExecutorListener<VideoListener>> videoListener;
  public Provider<Set<ExecutorListener<VideoListener>>> videoListeners;
  public Provider<VideoEmitter> videoEmitterProvider;
  public Provider<ExecutorListener<StateListener>> adViewStateListener;
  public Provider<WebViewEventHandler> webViewEventHandlerProvider;
  public Provider<ExecutorListener<StateListener>> webViewStateListener;
  public Provider<ExecutorListener<StateListener>> targetStateListener;
  public Provider<Set<ExecutorListener<StateListener>>> stateListeners;
  public Provider<StateEmitter> stateEmitterProvider;
  public Provider<ClickReporter> clickReporterProvider;
  public Provider<ExecutorListener<OverlayListener>> clickReporterOverlayListener;
  public Provider<Set<ExecutorListener<OverlayListener>>> optionalOverlayListeners;
  public Provider<ExecutorListener<OverlayListener>> webViewOverlayListener;
  public Provider<Set<ExecutorListener<OverlayListener>>> overlayListeners;
  public Provider<OverlayEmitter> overlayEmitterProvider;
  public Provider<Set<ExecutorListener<AppEventListener>>> appEventListeners;
  public Provider<AppEventEmitter> appEventEmitterProvider;
  public Provider<ImpressionExposureListener> impressionExposureListenerProvider;
  public Provider<Set<ExecutorListener<ExposureListener>>> impressionExposureListeners;
  public Provider<Set<ExecutorListener<ExposureListener>>> exposureListeners;
  public Provider<ExposureEmitter> exposureEmitterProvider;
  public Provider<AdActivityCoordinator> adActivityCoordinatorProvider;
  public Provider<Set<ExecutorListener<ReadyListener>>> optionalReadyListeners;
  public Provider<Set<ExecutorListener<ReadyListener>>> readyListeners;
  public Provider<ReadyEmitter> readyEmitterProvider;
  public Provider<ContentLoader> contentLoaderProvider;
  public Provider<OverlayManager> overlayManagerProvider;
  public Provider<ExecutorListener<RewardListener>> rewardListener;
  public Provider<Set<ExecutorListener<RewardListener>>> rewardListeners;
  public Provider<RewardEmitter> rewardEmitterProvider;
  public Provider<AdPresenter> adPresenterProvider;
  public AdComponent(
      final AdRendererComponent parent,
      final RequestModule requestModule,
      final AdViewModule viewModule,
      AdComponentBuilder _unused) {
    super();
    this.parentComponent = parent;
    this.contextHolder = requestModule;
    this.module = viewModule;

    // Order matters: each factory receives provider fields as they stand at the moment of the
    // call, so a provider must be assigned before any line that passes it on, or the later factory
    // would hold null.
    signalReaderProvider = ScopedProvider.of(new SignalReaderFactory(this.parentComponent.parentComponent.signalSource));

    // Session info is the root of the response chain and is reused by the ad view listener,
    // click-on-load handler, video tracker, web view handler, target listener, ready emitter and
    // content loader.
    sessionInfoProvider = new SessionInfoFactory(requestModule);

    // This JSON value shapes the optional listener sets below; the impression one is empty when
    // this provider yields null.
    jsonProvider = ScopedProvider.of(new ResponseJsonFactory(sessionInfoProvider));

    responseInfoProvider = ScopedProvider.of(new ResponseInfoFactory(sessionInfoProvider, this.parentComponent.parentComponent.versionInfo, jsonProvider, AdFormatFactory.INSTANCE));

    responseLoggerProvider = ScopedProvider.of(new ResponseLoggerFactory(this.parentComponent.context, responseInfoProvider));

    responseReporterProvider = ScopedProvider.of(new ResponseReporterFactory(responseInfoProvider, signalReaderProvider, ClockFactory.INSTANCE));

    // Combines the signal reader, logger and reporter with the grandparent's executor and clock;
    // it goes to the four optional listener sets and to the presenter.
    responseListenerProvider = ScopedProvider.of(AdResponseListenerFactory.create(signalReaderProvider, responseLoggerProvider, this.parentComponent.parentComponent.executor, responseReporterProvider, this.parentComponent.parentComponent.clock));

    optionalImpressionListeners = ScopedProvider.of(new OptionalListenerSetFactory(responseListenerProvider, SharedExecutorFactory.INSTANCE, jsonProvider));

    // The web view feeds the viewability tracker, which with the viewability module yields the one
    // single entry of the impression set.
    adWebViewProvider = new AdWebViewFactory(viewModule);

    viewabilityTrackerProvider = new ViewabilityTrackerFactory(adWebViewProvider);

    viewabilityListener = new ViewabilityListenerFactory(cache, viewabilityTrackerProvider);

    // builder(number of single providers, number of set providers)
    final SetFactoryBuilder impressionBuilder = SetFactory.builder(1, 3);
    // Impression set: three collections (mediation, publisher, optional) and one single
    // (viewability), matching the counts 1 and 3 above; keep the counts in step when a source is
    // added or removed.
    impressionBuilder.collectionProviders.add(this.parentComponent.mediationImpressionListeners);
    impressionBuilder.collectionProviders.add(this.parentComponent.publisherImpressionListeners);
    impressionBuilder.collectionProviders.add(optionalImpressionListeners);
    impressionBuilder.individualProviders.add(viewabilityListener);
    // This merged set is what ImpressionEmitter receives; getSignalGenerator returns that emitter,
    // and the impression exposure listener is built from it.
    impressionListeners = impressionBuilder.build();

    signalGeneratorProvider = ScopedProvider.of(new ImpressionEmitterFactory(impressionListeners));

    adConfig = new AdRequestConfigFactory(requestModule);

    viewHolder = new ContainerViewFactory(viewModule);

    // Uses request config, session info, screen info, the container view and the reporter. The
    // click, load, lifecycle and state listeners below all wrap this one listener on the shared
    // executor.
    adViewListenerProvider = ScopedProvider.of(AdViewListenerFactory.create(this.parentComponent.context, adConfig, sessionInfoProvider, this.parentComponent.screenInfo, viewHolder, this.parentComponent.parentComponent.reporter));

    adViewClickListener = new AdViewClickListenerFactory(adViewListenerProvider, SharedExecutorFactory.INSTANCE);

    adViewLoadListener = new AdViewLoadListenerFactory(adViewListenerProvider, SharedExecutorFactory.INSTANCE);

    optionalLoadListeners = ScopedProvider.of(new OptionalLoadListenerSetFactory(responseListenerProvider, SharedExecutorFactory.INSTANCE, jsonProvider));

    // Load set: singles are the mediation, publisher and ad view load listeners; collections are
    // adapter, analytics and optional, giving counts 3 and 3.
    final SetFactoryBuilder loadBuilder = SetFactory.builder(3, 3);
    loadBuilder.individualProviders.add(this.parentComponent.mediationLoadListener);
    loadBuilder.individualProviders.add(this.parentComponent.publisherLoadListener);
    loadBuilder.collectionProviders.add(this.parentComponent.adapterLoadListeners);
    loadBuilder.collectionProviders.add(this.parentComponent.analyticsLoadListeners);
    loadBuilder.individualProviders.add(adViewLoadListener);
    loadBuilder.collectionProviders.add(optionalLoadListeners);
    loadListeners = loadBuilder.build();

    loadEmitterProvider = ScopedProvider.of(new LoadEmitterFactory(loadListeners));

    // The click-on-load handler takes the load emitter, and its listeners join the click set, so
    // the load chain must be built before clicks.
    clickOnLoadHandlerProvider = ScopedProvider.of(new ClickOnLoadHandlerFactory(loadEmitterProvider, sessionInfoProvider));

    clickOnLoadListeners = new ClickOnLoadListenerSetFactory(viewModule, clickOnLoadHandlerProvider);

    webViewHelperProvider = new WebViewHelperFactory(viewModule, this.parentComponent.context, this.parentComponent.adTarget);

    viewProvider = new ContentViewFactory(viewModule);

    // Built from the web view helper, context, device settings and content view; buildRequester
    // wraps this same provider's value in an emitter of its own.
    contentRendererProvider = ScopedProvider.of(new ContentRendererFactory(webViewHelperProvider, this.parentComponent.context, this.parentComponent.parentComponent.deviceSettings, viewProvider, RenderOptionsFactory.INSTANCE));

    contentRendererListener = new ContentRendererListenerFactory(viewModule, contentRendererProvider, SharedExecutorFactory.INSTANCE);

    // Click set: four singles (mediation, analytics, ad view, content renderer) and three
    // collections (publisher, adapter, click-on-load).
    final SetFactoryBuilder clickBuilder = SetFactory.builder(4, 3);
    clickBuilder.individualProviders.add(this.parentComponent.mediationClickListener);
    clickBuilder.collectionProviders.add(this.parentComponent.publisherClickListeners);
    clickBuilder.collectionProviders.add(this.parentComponent.adapterClickListeners);
    clickBuilder.individualProviders.add(this.parentComponent.analyticsClickListener);
    clickBuilder.individualProviders.add(adViewClickListener);
    clickBuilder.collectionProviders.add(clickOnLoadListeners);
    clickBuilder.individualProviders.add(contentRendererListener);
    clickListeners = clickBuilder.build();

    // The click emitter is later the input of the click reporter, whose listener joins the overlay
    // set, so clicks must be wired before overlays.
    clickEmitterProvider = ScopedProvider.of(new ClickEmitterFactory(clickListeners));

    adViewLifecycleListener = new AdViewLifecycleListenerFactory(adViewListenerProvider, SharedExecutorFactory.INSTANCE);

    // Lifecycle set: three singles (mediation, publisher, ad view) and two collections (adapter,
    // analytics).
    final SetFactoryBuilder lifecycleBuilder = SetFactory.builder(3, 2);
    lifecycleBuilder.individualProviders.add(this.parentComponent.mediationLifecycleListener);
    lifecycleBuilder.individualProviders.add(this.parentComponent.publisherLifecycleListener);
    lifecycleBuilder.collectionProviders.add(this.parentComponent.adapterLifecycleListeners);
    lifecycleBuilder.collectionProviders.add(this.parentComponent.analyticsLifecycleListeners);
    lifecycleBuilder.individualProviders.add(adViewLifecycleListener);
    lifecycleListeners = lifecycleBuilder.build();

    lifecycleEmitterProvider = ScopedProvider.of(new LifecycleEmitterFactory(lifecycleListeners));

    // Video state comes from session and screen info; its listener is the single entry beside the
    // publisher's video listeners.
    videoStateTrackerProvider = ScopedProvider.of(new VideoStateTrackerFactory(sessionInfoProvider, this.parentComponent.screenInfo));

    videoListener = new VideoListenerFactory(videoStateTrackerProvider, SharedExecutorFactory.INSTANCE);

    final SetFactoryBuilder videoBuilder = SetFactory.builder(1, 1);
    videoBuilder.collectionProviders.add(this.parentComponent.publisherVideoListeners);
    videoBuilder.individualProviders.add(videoListener);
    videoListeners = videoBuilder.build();

    videoEmitterProvider = ScopedProvider.of(new VideoEmitterFactory(videoListeners));

    adViewStateListener = new AdViewStateListenerFactory(adViewListenerProvider, SharedExecutorFactory.INSTANCE);

    // One web view event handler serves both the state set and the overlay set through the two web
    // view listeners built from it.
    webViewEventHandlerProvider = ScopedProvider.of(new WebViewEventHandlerFactory(this.parentComponent.context, adWebViewProvider, sessionInfoProvider, this.parentComponent.parentComponent.versionInfo, RenderOptionsFactory.INSTANCE));

    webViewStateListener = new WebViewStateListenerFactory(viewModule, webViewEventHandlerProvider);

    targetStateListener = new TargetStateListenerFactory(viewModule, this.parentComponent.appContext, this.parentComponent.parentComponent.versionInfo, sessionInfoProvider, this.parentComponent.adTarget);

    // State set: seven singles (mediation, publisher, adapter, analytics, ad view, web view,
    // target) and three collections (mediation, publisher, adapter).
    final SetFactoryBuilder stateBuilder = SetFactory.builder(7, 3);
    stateBuilder.individualProviders.add(this.parentComponent.mediationStateListener);
    stateBuilder.individualProviders.add(this.parentComponent.publisherStateListener);
    stateBuilder.individualProviders.add(this.parentComponent.adapterStateListener);
    stateBuilder.collectionProviders.add(this.parentComponent.mediationStateListeners);
    stateBuilder.collectionProviders.add(this.parentComponent.publisherStateListeners);
    stateBuilder.collectionProviders.add(this.parentComponent.adapterStateListeners);
    stateBuilder.individualProviders.add(this.parentComponent.analyticsStateListener);
    stateBuilder.individualProviders.add(adViewStateListener);
    stateBuilder.individualProviders.add(webViewStateListener);
    stateBuilder.individualProviders.add(targetStateListener);
    stateListeners = stateBuilder.build();

    stateEmitterProvider = ScopedProvider.of(new StateEmitterFactory(stateListeners));

    // Built from the click emitter. Its overlay listener also uses the click reporter module, and
    // buildRequester passes this provider's value to AdRequester.
    clickReporterProvider = ScopedProvider.of(new ClickReporterFactory(clickEmitterProvider));

    clickReporterOverlayListener = new ClickReporterListenerFactory(clickReporterModule, clickReporterProvider);

    optionalOverlayListeners = ScopedProvider.of(new OptionalOverlayListenerSetFactory(responseListenerProvider, SharedExecutorFactory.INSTANCE, jsonProvider));

    webViewOverlayListener = new WebViewOverlayListenerFactory(viewModule, webViewEventHandlerProvider);

    // Overlay set: two singles (click reporter, web view) and two collections (publisher,
    // optional).
    final SetFactoryBuilder overlayBuilder = SetFactory.builder(2, 2);
    overlayBuilder.collectionProviders.add(this.parentComponent.publisherOverlayListeners);
    overlayBuilder.individualProviders.add(clickReporterOverlayListener);
    overlayBuilder.collectionProviders.add(optionalOverlayListeners);
    overlayBuilder.individualProviders.add(webViewOverlayListener);
    overlayListeners = overlayBuilder.build();

    overlayEmitterProvider = ScopedProvider.of(new OverlayEmitterFactory(overlayListeners));

    // App events come only from the publisher, so this set has no singles and one collection.
    final SetFactoryBuilder appEventBuilder = SetFactory.builder(0, 1);
    appEventBuilder.collectionProviders.add(this.parentComponent.publisherAppEventListeners);
    appEventListeners = appEventBuilder.build();

    appEventEmitterProvider = ScopedProvider.of(new AppEventEmitterFactory(appEventListeners));

    // Exposure is tied back to impressions: this listener is built from the impression emitter and
    // forms the only source of the exposure set.
    impressionExposureListenerProvider = ScopedProvider.of(new ImpressionExposureListenerFactory(signalGeneratorProvider));

    impressionExposureListeners = new ExposureListenerSetFactory(impressionExposureListenerProvider);

    final SetFactoryBuilder exposureBuilder = SetFactory.builder(0, 1);
    exposureBuilder.collectionProviders.add(impressionExposureListeners);
    exposureListeners = exposureBuilder.build();

    exposureEmitterProvider = ScopedProvider.of(new ExposureEmitterFactory(exposureListeners));

    // Takes the overlay and exposure emitters, so both must already exist here.
    adActivityCoordinatorProvider = ScopedProvider.of(new AdActivityCoordinatorFactory(overlayEmitterProvider, exposureEmitterProvider));

    optionalReadyListeners = ScopedProvider.of(new OptionalReadyListenerSetFactory(responseListenerProvider, SharedExecutorFactory.INSTANCE, jsonProvider));

    final SetFactoryBuilder readyBuilder = SetFactory.builder(0, 2);
    readyBuilder.collectionProviders.add(this.parentComponent.publisherReadyListeners);
    readyBuilder.collectionProviders.add(optionalReadyListeners);
    readyListeners = readyBuilder.build();

    // Besides its merged listener set, the ready emitter takes the app context and session info.
    readyEmitterProvider = ScopedProvider.of(new ReadyEmitterFactory(this.parentComponent.appContext, readyListeners, sessionInfoProvider));

    // The content loader uses the grandparent's loader settings. The overlay manager is built on
    // top of it, and both go to the presenter.
    contentLoaderProvider = ScopedProvider.of(ContentLoaderFactory.create(contentLoaderModule, this.parentComponent.appContext, this.parentComponent.parentComponent.versionInfo, sessionInfoProvider, this.parentComponent.parentComponent.loaderSettings));

    overlayManagerProvider = ScopedProvider.of(new OverlayManagerFactory(overlayManagerModule, this.parentComponent.appContext, contentLoaderProvider));

    // Runs on the grandparent's executor, unlike the ad view, video and content renderer
    // listeners, which use the shared executor.
    rewardListener = new RewardListenerFactory(viewModule, this.parentComponent.parentComponent.executor);

    final SetFactoryBuilder rewardBuilder = SetFactory.builder(1, 1);
    rewardBuilder.collectionProviders.add(this.parentComponent.publisherRewardListeners);
    rewardBuilder.individualProviders.add(rewardListener);
    rewardListeners = rewardBuilder.build();

    rewardEmitterProvider = ScopedProvider.of(new RewardEmitterFactory(rewardListeners));

    // Gathers the lifecycle, click, overlay, ready, reward and impression emitters with the
    // response listener, overlay manager, content loader, mediation tracker, metadata hub,
    // executor and reporter, so it comes last.
    adPresenterProvider = ScopedProvider.of(AdPresenterFactory.create(lifecycleEmitterProvider, clickEmitterProvider, this.parentComponent.mediationTracker, overlayEmitterProvider, this.parentComponent.adMetadataHub, this.parentComponent.parentComponent.executor, readyEmitterProvider, responseListenerProvider, overlayManagerProvider, signalGeneratorProvider, contentLoaderProvider, this.parentComponent.parentComponent.reporter, rewardEmitterProvider));
  }

  @Override
  public final ImpressionEmitter getSignalGenerator() {
    // Returns the ImpressionEmitter built over the merged impression set.
    return signalGeneratorProvider.get();
  }

  @Override
  public final LoadEmitter getSignalProvider() {
    // Returns the LoadEmitter built over the merged load set.
    return loadEmitterProvider.get();
  }

  @Override
  public final AdEventBundle buildSignals() {
    // Bundles seven values read at call time: the lifecycle, load, click, state, overlay and
    // app-event emitters plus the parent's ad metadata hub.
    return new AdEventBundle(lifecycleEmitterProvider.get(), loadEmitterProvider.get(), clickEmitterProvider.get(), stateEmitterProvider.get(),
        parentComponent.adMetadataHub.get(), overlayEmitterProvider.get(), appEventEmitterProvider.get());
  }

  @Override
  public final AdRequester buildRequester() {
    // Config and session info come straight from the request module here, not through the
    // providers.
    AdRequestConfig requestConfig = AdRequestConfigFactory.from(contextHolder);

    SessionInfo sessionInfo = SessionInfoFactory.from(contextHolder);

    ImpressionEmitter signalGenerator = signalGeneratorProvider.get();

    StateEmitter stateEmitter = stateEmitterProvider.get();

    RequestOptions requestOptions = parentComponent.requestSettings.options;

    // Placement info pairs a second session info from the request module with the placement id
    // read from that same module.
    SessionInfo config = SessionInfoFactory.from(contextHolder);
    String placement = PlacementIdFactory.from(contextHolder);
    PlacementInfo placementInfo = new PlacementInfo(config, placement);

    // The request context gathers the config, session info, impression and state emitters, the
    // parent's request options and the placement info.
    AdRequestContext requestContext = new AdRequestContext(requestConfig, sessionInfo, signalGenerator, stateEmitter, requestOptions, placementInfo);

    Context context = parentComponent.appContext.get();

    // Read from the view module field directly, not through adWebViewProvider.
    AdWebView adWebView = module.adWebView;

    // The content renderer gets its own one-element emitter. It is paired with the default
    // executor and put in a FixedSet of one, apart from the click set where the renderer's click
    // listener sits.
    ContentRenderer jsonLoader = contentRendererProvider.get();
    TaskExecutor executor = AdExecutors.defaultExecutor;
    ExecutorListener<ContentRenderer> rendererListener = new ExecutorListener<>(jsonLoader, executor);
    Checks.checkNotNull(rendererListener, "Cannot return null from a non-@Nullable @Provides method");
    FixedSet requesterSet = FixedSet.of(rendererListener);
    ContentRendererEmitter rendererEmitter = new ContentRendererEmitter(requesterSet);

    RenderConfig renderConfig = module.renderConfig;
    Checks.checkNotNull(renderConfig, "Cannot return null from a non-@Nullable @Provides method");

    ClickReporter clickReporter = clickReporterProvider.get();

    AppServices appServices = parentComponent.parentComponent.appServices.get();

    // Each call constructs a new AdRequester along with a new request context, placement info and
    // renderer emitter.
    AdRequester ret = new AdRequester(requestContext, context, adWebView, rendererEmitter, renderConfig, clickReporter, appServices);

    return ret;
  }
}
