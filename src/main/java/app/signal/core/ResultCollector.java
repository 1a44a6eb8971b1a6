/*
 * Callback that, on success, takes a Batch and chains its futures one after another on the
 * loader's callback executor, then runs a CompletionCallback for the wrapped callback. A null or
 * empty future list instead posts an EmptyResultTask on that executor. On failure, the error goes
 * straight to the wrapped callback and the loader is finished.
 */
package app.signal.core;

import java.util.List;
import java.util.concurrent.Executor;

public final class ResultCollector implements SuccessFailureCallback {
    public final BatchLoader executor;
    public final SuccessFailureCallback callback;

    public ResultCollector(BatchLoader executor, SuccessFailureCallback callback) {
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        Batch uploadHandler = (Batch) result;
        BatchLoader loader = this.executor;
        List futures = uploadHandler.futures;
        SuccessFailureCallback target = this.callback;
        if (futures != null && !futures.isEmpty()) {
            PendingResult pending = app.common.util.Futures.immediateFuture((Object) null);
            // Chain the batch's results one after another; failures fall back before each step.
            for (PendingResult item : (List<PendingResult>) futures) {
                // For futures A and B, the chain is NextStep(B) over catching(NextStep(A) over
                // catching(immediate null)), with FailureFallback as the catching handler at each
                // link.
                pending = FutureChains.transform(FutureRecovery.catching(pending, Throwable.class, new FailureFallback(target), loader.callbackExecutor), new NextStep(loader, target, item), loader.callbackExecutor);
            }
            CompletionCallback completion = new CompletionCallback(loader, target);
            Executor callbackExecutor = loader.callbackExecutor;
            // The completion runs only after the last link settles, on the same callback executor
            // as every step.
            pending.addListener(new CallbackRunner<>(pending, completion), callbackExecutor);
        } else {
            loader.callbackExecutor.execute(new EmptyResultTask(target));
        }
    }

    @Override
    public final void onFailure(Throwable error) {
        callback.onFailure(error);
        // The loader is finished only after the callback has seen the error.
        BatchLoader.finish(executor);
    }
}
