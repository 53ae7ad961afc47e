package com.hd.ldap.utils;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

//
//  This is a stripped-down property class; there isn't a lot of error handling.
//  If the file cannot be read, every lookup returns null.
//

public class SimpleProperty {
    private Properties props = new Properties();
    public SimpleProperty(String fileName) {
        try (FileInputStream is = new FileInputStream(fileName)) {
            props.load(is);
        } catch (IOException e) {
            // A file that fails partway through loading is dropped entirely.
            props = null;
        }
    }
    public String getProperty(String key) {
        // Null means either an unreadable file or an absent key.
        if (props == null) return null;
        return props.getProperty(key);
    }
}
