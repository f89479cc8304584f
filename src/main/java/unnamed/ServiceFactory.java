package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

/* Builds the account service from its parts: work runs through the step, answers go out on the scheduler. */
public final class ServiceFactory {
    private ServiceFactory() {}

    public static AuthService create(TaskScheduler scheduler, Executor step, ValueWrapper clock, ContextTask context) {
        return new AuthService(scheduler, step, (TimeSource) clock.get(), (Context) context.get());
    }
}
