package devplugin;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for TV-Browser's day program: the programs of one channel on one day, in the order added.
 */
public class ChannelDayProgram {

  private final Date date;
  private final Channel channel;
  private final List<Program> programs = new ArrayList<Program>();

  public ChannelDayProgram(Date date, Channel channel) {
    this.date = date;
    this.channel = channel;
  }

  public Date getDate() {
    return date;
  }

  public Channel getChannel() {
    return channel;
  }

  public void addProgram(Program program) {
    programs.add(program);
  }

  public Iterator<Program> getPrograms() {
    return programs.iterator();
  }
}
