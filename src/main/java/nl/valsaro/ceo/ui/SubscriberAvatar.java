/*
 * Shows a subscriber or member avatar as an image loaded from a URL with Picasso, a local bitmap,
 * or shortcode text over a placeholder drawable. The type value, from the AvatarType attribute or
 * a constructor, picks both the inflated layout and the pixel size that images are scaled to. init
 * inflates the layout into this view and caches the image and text children, and setAccount,
 * setMember and setAvatar change nothing visible until those children exist. Picasso loads report
 * to a Target that switches between the image and the placeholder.
 */
package nl.valsaro.ceo.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewDebug;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import nl.valsaro.ceo.R;
import nl.valsaro.ceo.model.Account;
import nl.valsaro.ceo.model.Member;

public class SubscriberAvatar extends FrameLayout {

	private RoundedImageView imageAvatar;
	private TextView shortcode;
	private Account account;
	private Member member;
	private View layout;
	/**
	 * Selects the layout and dimension in the switches below; values without a case fall to the
	 * menu variants.
	 */
	private int type;
	

	/**
	 * With no attributes the styled read yields type 0, so the menu layout is used.
	 */
	public SubscriberAvatar(Context context) {
		this(context, null, 0);
		
	}
	
	/**
	 * The argument goes to init as the layout resource id; type stays 0, so getSize uses the menu
	 * dimension.
	 */
	public SubscriberAvatar(Context context, int subscriberAvatarType) {
		super(context, null, 0);
		init(subscriberAvatarType);
	}
	
	/**
	 * type is set before init because init calls setAccount, which reads getSize.
	 */
	public SubscriberAvatar(Context context, int layout, int subscriberAvatarType) {
		super(context, null, 0);
		type = subscriberAvatarType;
		init(layout);
	}

	public SubscriberAvatar(Context context, AttributeSet attr) {
		this(context, attr, 0);
	}

	public SubscriberAvatar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.AvatarType, 0, 0);
	    // Defaults to 0 when the attribute is absent, which selects the menu layout.
	    type = a.getInt(0, 0);
	    
	    int layoutResId;
			switch(type) {
				case 1:
					layoutResId = R.layout.view_subscriber_avatar_small;
					break;
				case 6:
					layoutResId = R.layout.view_subscriber_avatar_mini;
					break;
				case 2:
					layoutResId = R.layout.view_subscriber_avatar_large;
					break;
				case 3:
					layoutResId = R.layout.view_subscriber_avatar_huge;
					break;
				case 4:
					layoutResId = R.layout.view_subscriber_avatar_medium;
					break;
				case 5:
					layoutResId = R.layout.view_subscriber_avatar_large_huge;
				break;
				default:
					layoutResId = R.layout.view_subscriber_avatar_menu;
					break;
			}
			
			init(layoutResId);
	}
	
	
	
	private void init(int layoutResId) {
		
		// Non-positive ids, such as a type code of 0 passed in, fall back to the menu layout.
		if (layoutResId <= 0) {
			layoutResId = R.layout.view_subscriber_avatar_menu;
		}
		
		
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (inflater != null) {
			// Clears any earlier inflation so calling init again does not stack layouts.
			removeAllViews();
			// Inflating with this as root attaches the layout and returns this view itself, so the
			// lookups search the whole avatar.
			layout = inflater.inflate(layoutResId, this);
			imageAvatar = (RoundedImageView) layout.findViewById(R.id.image_avatar);
			shortcode = (TextView) layout.findViewById(R.id.shortcode);
			// Re-applies the stored account to the new children; on first inflation it is null and
			// shows the question mark placeholder.
			setAccount(account);
		}
	}

	/**
	 * Preference order is image URL, then local avatar bitmap, then shortcode on the placeholder;
	 * before inflation only the account is stored.
	 */
	public void setAccount(Account account) {
		this.account = account;
		if (shortcode != null) {
			if (this.account != null) {
				 if (this.account.getAvatar() != null || this.account.getImageUrl() != null) {
					 int size = getSize();
					Target target = getTarget(account.getShortcode(), size);
					// Picasso holds Targets weakly, so the tag keeps a strong reference until the
					// load reports back.
					imageAvatar.setTag(target);		     
					
					if (account.getImageUrl() != null) {
						loadWithPicasso(account.getImageUrl(), size, target);
					} else if (account.getAvatar() != null) {
						shortcode.setText("");
						// The local bitmap is rescaled to a size x size square.
						imageAvatar.setImageBitmap(Bitmap.createScaledBitmap(this.account.getAvatar(), size, size, false));
					}
				 	
					
				} else { 
					resetAvatar(account.getShortcode());
				}
			} else {
				resetAvatar("?");	
			}
		}
	}
	
	private void loadWithPicasso(String imageUrl, int size, Target target) {
		if (imageUrl != null) {
			Picasso.with(getContext())
					.load(Uri.parse(imageUrl)).resize(size, size).centerCrop()
					.into(target);
		} else {
			// A null URL shows the account shortcode, or a question mark when there is no account.
			resetAvatar(account != null ? account.getShortcode() : "?");
		}
		
	}
	
	
	private Target getTarget(final String serviceCode,  final int size) {
		
		Target target = new Target(){
	        @Override
	        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
	        	// The result is forced to size x size after Picasso's resize and center crop.
	        	imageAvatar.setImageBitmap(Bitmap.createScaledBitmap(bitmap, size, size, false));
	        	shortcode.setText("");
	        }

	        @Override
	        public void onBitmapFailed(Drawable errorDrawable) {
	        	resetAvatar(serviceCode);
	        }

	        @Override
	        public void onPrepareLoad(Drawable placeHolderDrawable) {
	        	// While loading, the shortcode and placeholder are shown.
	        	resetAvatar(serviceCode);
	        }
	    };
	  
	    return target;
	}
	
	private void resetAvatar(String shortcode) {
		this.shortcode.setText(shortcode);
		imageAvatar.setImageDrawable(getContext().getResources().getDrawable(R.drawable.placeholder_subscriber));
	}
	
	/**
	 * Converts the type to pixels, truncating the dimension to int; the cases mirror the layout
	 * switch in the attribute constructor.
	 */
	private int getSize() {
		int size;
		switch(type) {
			case 1:
				size = (int) getResources().getDimension(R.dimen.avatar_small_inner);
				break;
			case 6:
				size = (int) getResources().getDimension(R.dimen.avatar_mini);
				break;
			case 2:
				size = (int) getResources().getDimension(R.dimen.avatar_large_inner);
				break;
			case 3:
				size = (int) getResources().getDimension(R.dimen.avatar_huge_inner);
				break;
			case 4:
				size = (int) getResources().getDimension(R.dimen.avatar_medium_inner);
				break;
			case 5:
				size = (int) getResources().getDimension(R.dimen.avatar_large_huge_inner);
			break;
			default:
				size = (int) getResources().getDimension(R.dimen.avatar_menu_inner);
				break;
		}
		return size;
	}

	public void setImageFromUrl(String url) {
		// The empty code leaves the placeholder without text while loading or after a failure.
		Target target = getTarget("", getSize());
		imageAvatar.setTag(target);
		loadWithPicasso(url, getSize(), target);	
	}

	/**
	 * Unlike setAccount, the bitmap is shown unscaled and the stored account is left unchanged.
	 */
	public void setAvatar(Bitmap avatar) {
		if (shortcode != null) {
			if (avatar != null) {
				imageAvatar.setImageBitmap(avatar);
				shortcode.setText("");
			} else  {
				if (account != null) {
					shortcode.setText(account.getShortcode());
				} else {
					shortcode.setText("?");
				}
				imageAvatar.setImageDrawable(getContext().getResources().getDrawable(R.drawable.placeholder_subscriber));
			}
		}
	}

	public static void setMember(SubscriberAvatar avatar, Member member) {
		avatar.setMember(member);
	}

	@Override
	@ViewDebug.CapturedViewProperty
	public int getId() {
		return R.id.subscriber_avatar;
	}

	/**
	 * Only the picture thumbnail URL is used; without one the member's shortcode is shown.
	 */
	public void setMember(Member member) {
		this.member = member;
		if (shortcode != null) {
			if (this.member != null) {
				 if (this.member.getPicture().getThumbnail() != null) {
					int size = getSize();
					Target target = getTarget(member.getShortcode(), size);
					imageAvatar.setTag(target);		
					
					if (this.member.getPicture().getThumbnail() != null) {
						loadWithPicasso(this.member.getPicture().getThumbnail(), size, target);
					}
				} else { 
					resetAvatar(member.getShortcode());
				}
			} else {
				resetAvatar("?");	
			}
		}
	}
}
