/*
 * Callback that hands back XML data as a String; implementations may throw IOException.
 */
package com.obvotro.dubsmashh.interfaces;

import java.io.IOException;

public interface IGetXmlData {
    public void onResultGetXmlData(String xmlData) throws IOException;
}
