/*
 * Holds one resolution entry: width, height, bitrate throttle in bps, plain and HTTPS URLs, and
 * session and storage ids.
 */
package com.drarolia.player.Model;

public class ContentResolution {

    public String https_url;
    public int width;//너비
    public String session_id;
    public String storage_id;
    public long bps_throttle;//비트레이트스로틀(bps_throttle)
    public int height;//높이
    public String url;


}
