package zaltelix;

import devplugin.ChannelGroup;

/**
 * The one channel group of the CleverEPG data service.
 */
public class CleverEPGChannelGroup implements ChannelGroup {

	/**
	 * Fixed name. All channels of this service share the one group instance.
	 */
	public String getName() {
		return "CleverEPG";
	}
}
