package util.exc;

import java.text.MessageFormat;

/**
 * Stand-in for TV-Browser's checked exception of data services: its message is the default message
 * with the argument filled in.
 */
public class TvBrowserException extends Exception {

  public TvBrowserException(Class msgClass, String msgKey, String defaultMsg, Object msgArg1, Throwable cause) {
    // msgClass and msgKey are ignored here; TV-Browser looks the message up by key.
    super(MessageFormat.format(defaultMsg, msgArg1), cause);
  }
}
