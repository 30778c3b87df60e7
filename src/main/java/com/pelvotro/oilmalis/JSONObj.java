/*
 * Serializable wrapper for the item list that MainActivity reads as an Intent extra.
 */
package com.pelvotro.oilmalis;

import java.io.Serializable;
import java.util.ArrayList;

public class JSONObj implements Serializable{
    public ArrayList<Images> data;
}
