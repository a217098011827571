/*
 * Lazily created singleton that loads icons from the "ico/" folder on the class path. getIcon
 * caches ImageIcons by key, while getIconAsURL looks the resource up again on every call. Both
 * methods swallow exceptions and return null.
 */
package com.teldalor.xmg.xcover;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ImageIcon;

public class SerIconManager {

    /**
     * Created on the first getInstance call.
     */
    private static SerIconManager instance = null;
    private Map<String, ImageIcon> icons;
    
    private SerIconManager() {
        icons = new HashMap<String, ImageIcon>();
    }

    public static SerIconManager getInstance() {
        if (instance == null) {
            instance = new SerIconManager();
        }
        return instance;
    }

    public ImageIcon getIcon(String key) {
        
        ImageIcon result = null;
        
        try {
            // A cached key is served from the map; a load that throws returns null and caches
            // nothing.
            if (icons.containsKey(key)) {
                result = icons.get(key);
            } else {
                result = new ImageIcon(getClass().getClassLoader().getResource("ico/" + key));
                icons.put(key, result);
            }
        } catch (Exception e) {
        }
        
        return result;
    }

    public URL getIconAsURL(String key) {
        
        URL result = null;
        
        try {
            // getResource returns null when the file is missing.
            result = getClass().getClassLoader().getResource("ico/" + key);
        } catch (Exception e) {
        }
        
        return result;
    }
}
