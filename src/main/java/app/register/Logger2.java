package app.register;

/**
 * RegisterTask logs under this name; the log is app.logging.Logger (log(msg, throwable)).
 */
class Logger2 extends app.logging.Logger {
}
