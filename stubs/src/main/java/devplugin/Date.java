/*
 * Stores three ints; addDays uses Calendar, so month 1 day 31 plus one gives month 2 day 1.
 */
package devplugin;

import java.util.Calendar;

/**
 * Stand-in for TV-Browser's day date: year, month (1 to 12) and day of month.
 */
public class Date {

  private final int year;
  private final int month;
  private final int day;

  /** Today. */
  public Date() {
    this(Calendar.getInstance());
  }

  public Date(Calendar cal) {
    this(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH));
  }

  public Date(int year, int month, int day) {
    this.year = year;
    this.month = month;
    this.day = day;
  }

  public Date addDays(int days) {
    Calendar cal = getCalendar();
    cal.add(Calendar.DAY_OF_MONTH, days);
    return new Date(cal);
  }

  /** Midnight of this day in the default time zone. */
  public Calendar getCalendar() {
    Calendar cal = Calendar.getInstance();
    cal.clear();
    cal.set(year, month - 1, day);
    return cal;
  }

  public boolean equals(Object o) {
    return o instanceof Date && ((Date) o).year == year && ((Date) o).month == month && ((Date) o).day == day;
  }

  public int hashCode() {
    return (year * 13 + month) * 32 + day;
  }

  public String toString() {
    return String.format("%02d.%02d.%04d", day, month, year);
  }
}
