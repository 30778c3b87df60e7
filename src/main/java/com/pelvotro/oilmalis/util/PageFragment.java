/*
 * Builds one page of an image pager: a zoomable image loaded by Picasso, an optional description,
 * and a button whose icon and action depend on the item's link. newInstance packs the Images item,
 * the isSet flag and a 1-based page number into the arguments bundle, and onCreateView reads them
 * back. When isSet is true, the page writes its number into a TextView that belongs to the host
 * activity.
 */
package com.pelvotro.oilmalis.util;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvotro.oilmalis.Images;
import com.pelvotro.oilmalis.R;
import com.pelvotro.oilmalis.VideoActivity;
import com.squareup.picasso.Picasso;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

public class PageFragment extends Fragment{
	private static final String ARG_SECTION_NUMBER = "section_number";
	/**
	 * Kept as a field so the click listener reads the link captured when the view was created.
	 */
	String url;
	Images data;

	public static PageFragment newInstance(int sectionNumber,Images data,boolean isSet) {
		PageFragment fragment = new PageFragment();
		Bundle args = new Bundle();
		args.putSerializable("data", data);
		args.putBoolean("isSet", isSet);
		args.putInt(ARG_SECTION_NUMBER, sectionNumber);
		fragment.setArguments(args);
		return fragment;
	}
	public PageFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_main, container,
				false);
		Bundle arguments = getArguments();
		
		// Assumes the fragment was built through newInstance, so the arguments exist.
		data = (Images) arguments.getSerializable("data");
		boolean isSet = arguments.getBoolean("isSet");
		int pagePosition = arguments.getInt(ARG_SECTION_NUMBER, 0);
		ImageViewTouch mImageView = rootView.findViewById(R.id.ImageViewA);
		mImageView.setDisplayType( ImageViewTouchBase.DisplayType.FIT_TO_SCREEN );
		// This view is in the activity's layout, not the fragment's.
		TextView pageNo = getActivity().findViewById(R.id.pageno);
		if(isSet){
			pageNo.setText(""+pagePosition);
		}
		Picasso.with(getActivity())
		.load(data.image_url)
		.placeholder(R.drawable.loading)
		.error(R.drawable.error)
		.into(mImageView);
		ImageView playBtn = rootView.findViewById(R.id.playBtn);
		url = data.link_url; 
		// An empty link hides the bottom bar, though the listener below is still attached.
		if(url.equals("")){
			rootView.findViewById(R.id.bottomLayoutA).setVisibility(View.GONE);
		}else if(url.contains(".")){
			playBtn.setImageResource(R.drawable.download);
		}
		else{
			playBtn.setImageResource(R.drawable.play);
		}
		// des and link_url must be non-null, since equals is called on them.
		if(data.des.equals("")){
			rootView.findViewById(R.id.desText).setVisibility(View.GONE);
		}else{
			((TextView)rootView.findViewById(R.id.desText)).setText(data.des);
		}
		playBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// a dot marks a Play Store package name, short ids open in VideoActivity, longer ones on YouTube
				if(url.contains(".")){
				    try {
				        // The market scheme is tried first, and the https store page is used if no
				        // app handles it.
				        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + url)));
				    } catch (android.content.ActivityNotFoundException anfe) {
				        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + url)));
				    }
				}
				else if(url.length()<11 ){
					Intent i = new Intent(getContext(), VideoActivity.class);
					i.putExtra("url", url);
					startActivity(i);
				}
				else{
					try{
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + url));
						startActivity(intent);
					}
					catch(ActivityNotFoundException ex){
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + url));
						startActivity(intent);
					}
				}
			}
		});
		return rootView;
	}
}
