/*
 * Serializable holder for one item's text fields, carried in lists between activities.
 */
package com.pelvotro.oilmalis;

import java.io.Serializable;

public class Images implements Serializable {
    public String image_url;
    public String title;
    public String des;
    public String t_image;
    public String link_url;

}
