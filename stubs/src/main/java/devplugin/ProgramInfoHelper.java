package devplugin;

/**
 * Stand-in for TV-Browser's helper for a program's info bits.
 */
public class ProgramInfoHelper {

  public static boolean bitSet(int info, int bit) {
    return (info & bit) == bit;
  }
}
