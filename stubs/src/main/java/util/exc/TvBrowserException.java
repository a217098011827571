package util.exc;

/**
 * Stand-in for TV-Browser's checked exception of data services.
 */
public class TvBrowserException extends Exception {
}
