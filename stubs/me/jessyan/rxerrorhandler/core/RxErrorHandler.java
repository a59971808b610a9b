/* Stand-in for RxErrorHandler (me.jessyan.rxerrorhandler, not served): one place that handles request errors. */
package me.jessyan.rxerrorhandler.core;

public final class RxErrorHandler {
    private final ErrorHandlerFactory handlerFactory;

    public RxErrorHandler(ErrorHandlerFactory handlerFactory) {
        this.handlerFactory = handlerFactory;
    }

    public ErrorHandlerFactory getHandlerFactory() {
        return handlerFactory;
    }

    public interface ErrorHandlerFactory {
        void handleError(Throwable throwable);
    }
}
