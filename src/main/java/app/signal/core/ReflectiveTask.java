/*
 * Base for tasks run as a Callable: call delegates to runTask. runTask looks up method by name and
 * signature through the service, then runs the subclass's execute. It then reports the elapsed
 * time in microseconds. When the lookup returns null, execute is skipped and nothing is reported.
 * Reflection failures from execute are swallowed, and the result is always null.
 */
package app.signal.core;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

public abstract class ReflectiveTask implements Callable {
    public final SignalRecord.Builder builder;
    public final String methodName;
    public final String methodSignature;
    public final int metricId;
    public final int eventType;

    /**
     * Set by runTask just before execute, so subclasses may rely on it only inside execute.
     */
    public Method method;
    public final CollectorContext service;

    public abstract void execute() throws IllegalAccessException, InvocationTargetException;

    public Void runTask() {
        try {
            long startTime = System.nanoTime();

            this.method = this.service.findMethod(this.methodName, this.methodSignature);

            if (this.method == null) {
                return null;
            }
            this.execute();

            MetricsReporter adWorkerCallback = this.service.metrics;
            // A metricId of Integer.MIN_VALUE, or no metrics sink, disables reporting. For
            // example, 2,500,000 ns elapsed is reported as 2500.
            if (adWorkerCallback != null && this.metricId != Integer.MIN_VALUE) {
                // Elapsed time is reported in microseconds.
                adWorkerCallback.report(this.eventType, this.metricId, (System.nanoTime() - startTime) / 1000L, null, null);
            }
        } catch (IllegalAccessException | InvocationTargetException e) {
        }
        return null;
    }

    public ReflectiveTask(
            CollectorContext service,
            String methodName,
            String methodSignature,
            SignalRecord.Builder builder,
            int metricId,
            int eventType) {
        super();
        this.getClass().getSimpleName();
        this.service = service;
        this.methodName = methodName;
        this.methodSignature = methodSignature;
        this.builder = builder;
        this.metricId = metricId;
        this.eventType = eventType;
    }

    @Override
    public Object call() {
        return this.runTask();
    }
}
