/*
 * Supplies one PageFragment per Images item to a view pager, numbering pages from 1. The isSet
 * flag reaches only the first fragment it creates.
 */
package com.pelvotro.oilmalis.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.pelvotro.oilmalis.Images;

import java.util.ArrayList;

public class SectionsPagerAdapter extends FragmentStatePagerAdapter {

	int totalPages ;
	ArrayList<Images> data;
	private boolean isSet;
	public SectionsPagerAdapter(FragmentManager fm,int pages,ArrayList<Images> data,boolean isSet) {
		super(fm);
		// The page count is independent of data.size(), so a position past the list's end throws
		// in getItem.
		totalPages = pages;
		this.data = data;
		this.isSet = isSet;
	}
	@Override
	public Fragment getItem(int position) {
		Fragment fragment = PageFragment.newInstance(position+1,data.get(position),isSet);
		// Cleared so later pages leave the activity's page-number view alone.
		isSet = false;
		return fragment;
	}

	@Override
	public int getCount() {
		return totalPages;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return ""+position;
	}
}
