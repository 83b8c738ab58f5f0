/*
 * Callback that receives the Content item passed through onClickVideo.
 */
package com.obvotro.dubsmashh.interfaces;

import com.obvotro.dubsmashh.entities.Content;

public interface IClickVideo {
    void onClickVideo(Content content);
}
