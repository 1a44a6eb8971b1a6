/*
 * Loads one native ad per call to a(). It checks the ad unit, fills the shared q11 builder,
 * assembles params and listener sets, builds a dt graph, and starts an oy loader whose future
 * reports to a jr0 callback. The newest loader is kept in e, so w() reports that loader's d flag.
 * Both methods synchronize on this, which guards e and the builder.
 */
package c.d.b.a.h.a;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import javax.annotation.concurrent.GuardedBy;

public final class hr0 implements cr0<dy> {
  /** Loader of the most recent request. */
  @GuardedBy("this")
  public oy e;

  public final js b_4;

  /** Injected Android context. */
  public final Context c_4;

  public final ar0 d;

  @GuardedBy("this")
  public final q11 a;

  public hr0(
      js executors,
      Context context,
      ar0 dependencies,
      q11 requestBuilder) {
    this.b_4 = executors;
    this.c_4 = context;
    this.d = dependencies;
    this.a = requestBuilder;
  }

  @Override
  public final synchronized boolean w() {
    oy loader = this.e;
    return loader != null && loader.d;
  }

  @Override
  public final synchronized boolean a(
      t12 signals, String adUnitId, gr0 adDurationBundle, er0<? super dy> adLoadCallback) {
    // A null ad unit logs a message, posts kr0 to an executor, and returns false without building
    // anything or replacing e.
    if (adUnitId == null) {
      b.a.k.t.n("Ad unit ID should not be null for NativeAdLoader.");
      this.b_4.a().execute(new kr0(this));
      return false;
    }

    b.a.k.t.a(this.c_4, signals.h);

    // The duration defaults to 1. Only an ir0 bundle overrides it: an ir0 whose a is 5 gives 5,
    // while any other gr0 type, or null, keeps 1.
    int adDurationSeconds = 1;
    if (adDurationBundle instanceof ir0) {
      adDurationSeconds = ((ir0) adDurationBundle).a;
    }

    // The shared builder is overwritten with this call's signals and duration before a() builds
    // the keys; this method holds the lock, as w() does, so two loads don't mix.
    q11 resolvedRequestBuilder = this.a;
    resolvedRequestBuilder.a = signals;
    resolvedRequestBuilder.m = adDurationSeconds;
    o11 loadingKeys = resolvedRequestBuilder.a();
    // The executors object must be a ct, because the graph and the scheduler below both take it as
    // one.
    ct component = (ct) this.b_4;
    if (component == null) {
      throw null;
    }
    f00.a_2 paramsBuilder = new f00.a_2();
    paramsBuilder.a = this.c_4;
    paramsBuilder.b = loadingKeys;
    f00 params = paramsBuilder.a();

    p30.a_2 listenersBuilder = new p30.a_2();
    // The same d.b object is registered under several listener types, and each registration gets
    // its own executor from b_4.a().
    listenersBuilder.a((d20) this.d.b, this.b_4.a());
    listenersBuilder.a(this.d.c, this.b_4.a());
    uq0 impressionListener = this.d.b;
    Executor impressionExecutor = this.b_4.a();
    listenersBuilder.c.add(new d50<>(impressionListener, impressionExecutor));
    listenersBuilder.a((l12) this.d.b, this.b_4.a());
    listenersBuilder.a((x00) this.d.b, this.b_4.a());
    h32 adOptions = loadingKeys.m;
    Executor optionsExecutor = this.b_4.a();
    // When the builder has no h set, the options listener is skipped entirely rather than added.
    if (listenersBuilder.h != null) {
      xq0 optionsListener = new xq0();
      optionsListener.a(adOptions);
      listenersBuilder.h.add(new d50<>(optionsListener, optionsExecutor));
    }
    p30 responseListeners = listenersBuilder.a();

    ar0 dependencies = this.d;
    c90 loaderConfig = dependencies.a;
    // The loader module pairs the config in d.a with the listener that d.b.a() returns.
    o22 adListener = dependencies.b.a();
    n70 loaderModule = new n70(loaderConfig, adListener);
    b.a.k.t.a(responseListeners, p30.class);
    b.a.k.t.a(params, f00.class);
    b.a.k.t.a(loaderModule, n70.class);
    q70 graph = new dt(
        component,
        loaderModule,
        new cz(),
        new a21(),
        new xz(),
        new lg0(),
        responseListeners,
        params,
        new i21(),
        null,
        null,
        null);
    graph.b().a(1);
    if ((ct) this.b_4 == null) {
      throw null;
    }
    // The loader combines the n31.a() executor, the component's scheduler from e, and the graph's
    // ad future.
    d81 backgroundExecutor = n31.a();
    ScheduledExecutorService scheduler = ((ct) this.b_4).e.get();
    e81<jy> adFuture = graph.a().b();
    oy loader = new oy(backgroundExecutor, scheduler, adFuture);
    // The previous loader is replaced even if it is still running, so w() tracks only the latest
    // request from here on.
    this.e = loader;
    jr0 listener = new jr0(this, adLoadCallback, graph);
    e81 loadFuture = loader.c_4;
    ry loadCallback = new ry(loader, listener);
    Executor loaderExecutor = loader.a;
    // The ry callback, wrapped in v71, is attached to the loader's future and runs on the loader's
    // own executor.
    loadFuture.a(new v71<>(loadFuture, loadCallback), loaderExecutor);
    // true means the load has started, not that it has finished; the outcome reaches the caller
    // through jr0.
    return true;
  }
}
