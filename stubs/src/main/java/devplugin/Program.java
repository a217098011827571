package devplugin;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for TV-Browser's program: one broadcast of a channel on a day, with its start time in
 * minutes after midnight, title, description, info bits and the other fields its data service set.
 */
public class Program {

  private final Channel channel;
  private final Date date;
  private final int startTime;
  private String title;
  private String description;
  private int info;
  private final Map<ProgramFieldType, Object> fields = new HashMap<ProgramFieldType, Object>();

  public Program(Channel channel, Date date, int startTime) {
    this.channel = channel;
    this.date = date;
    this.startTime = startTime;
  }

  public Channel getChannel() {
    return channel;
  }

  public Date getDate() {
    return date;
  }

  public int getStartTime() {
    return startTime;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public int getInfo() {
    return info;
  }

  public void setInfo(int info) {
    this.info = info;
  }

  public String getTextField(ProgramFieldType type) {
    return (String) fields.get(type);
  }

  public void setTextField(ProgramFieldType type, String value) {
    fields.put(type, value);
  }

  public String getIntFieldAsString(ProgramFieldType type) {
    Object value = fields.get(type);
    return value == null ? null : value.toString();
  }

  public void setIntField(ProgramFieldType type, int value) {
    fields.put(type, Integer.valueOf(value));
  }
}
