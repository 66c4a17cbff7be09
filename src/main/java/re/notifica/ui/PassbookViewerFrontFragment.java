/*
 * Builds the front face of a pass inside a child fragment whose parent fragment must implement
 * PassbookCallback. onCreateView picks one of five style renderers from the pass type; each
 * inflates its own layout, fills the header and field areas, loads images, draws the barcode and
 * applies the background color. Field cells come from createPassbookField and are arranged in rows
 * of two by weight, while the header reuses the inflater that onCreateView stores in a field. A
 * missing pass or any rendering failure goes to the callback's onError, and the back button asks
 * the callback for the back view. The pass survives recreation through the saved-state bundle.
 */
package re.notifica.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.res.ResourcesCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;

import re.notifica.Notificare;
import re.notifica.R;
import re.notifica.passbook.Passbook;
import re.notifica.passbook.Passbook.PassbookType;
import re.notifica.passbook.Passbook.TransitType;
import re.notifica.passbook.PassbookBarcode;
import re.notifica.passbook.PassbookCallback;
import re.notifica.passbook.PassbookField;
import re.notifica.passbook.PassbookField.TextAlignment;
import re.notifica.passbook.PassbookUtils;
import re.notifica.util.AssetLoader;

/**
 * Renders one pass at a time; all render methods read the same pass field and write only into the
 * view tree they are handed.
 */
public class PassbookViewerFrontFragment extends Fragment {

  /**
   * The pass being shown; set by newInstance or restored from the saved-state bundle, and read by
   * every render method, so it must be non-null before any of them runs.
   */
  private Passbook pass;
  /**
   * Stored so that renderHeader, which gets no inflater argument, can create header field cells;
   * it is only valid after onCreateView has assigned it.
   */
  private LayoutInflater layoutInflater;
  /**
   * The parent fragment, seen through its callback interface; receives errors and back-view
   * requests.
   */
  private PassbookCallback passbookCallback;

  /**
   * Hands the pass over through a plain field rather than fragment arguments, so after the system
   * recreates the fragment the field is null and only the saved-state bundle can restore it.
   */
  public static PassbookViewerFrontFragment newInstance(Passbook pass) {
    PassbookViewerFrontFragment fragment = new PassbookViewerFrontFragment();
    fragment.pass = pass;

    return fragment;
  }

  /**
   * Restores the pass, inflates the frame, resolves the callback, then renders by pass type; the
   * frame is returned in every path, empty when the pass is missing and possibly half filled when
   * rendering throws.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    // Reload pass object if available and defined on the bundle as extra
    if (savedInstanceState != null) {
      // Uses the same key that onSaveInstanceState writes, so the two strings must stay equal; a
      // bundle without the key keeps whatever newInstance set.
      Passbook extra = savedInstanceState.getParcelable("re.notifica.intent.extra.Passbook");
      if (extra != null) {
        this.pass = extra;
      }
    }

    // attachToRoot is false because the fragment framework adds the returned view to the container
    // itself.
    FrameLayout rootView = (FrameLayout) inflater.inflate(R.layout.notificare_passbook_viewer_front_fragment, container, false);

    // Must be assigned before any render method runs, since renderHeader builds header cells with
    // this field.
    this.layoutInflater = inflater;

    // check that parent fragment implements PassbookCallback and get a reference to it
    try {
      // The cast is checked here so a parent that does not implement the interface fails at once,
      // with a message naming the parent, instead of failing later on the first callback.
      this.passbookCallback = (PassbookCallback) getParentFragment();
    } catch (ClassCastException e) {
      throw new ClassCastException(getParentFragment().toString() + " must implement PassbookCallback");
    }

    // fragment without pass to render is useless. Trigger error
    if (pass == null) {
      // The error is reported through the callback rather than thrown, and the empty frame is
      // still returned so the fragment has a valid view.
      passbookCallback.onError(new InvalidParameterException("Notificare.INTENT_EXTRA_PASSBOOK value can not be null."));

      return rootView;
    }

    // Any exception from the renderers, image loading or color parsing lands in the catch below
    // and is handed to the callback.
    try {

      // Each type maps to exactly one renderer; a type outside these five adds no content, but the
      // back button lookup below still runs.
      if (pass.getPassbookType() == PassbookType.BOARDING_PASS) {
        rootView.addView(renderBoardingPass(inflater, container));
      } else if (pass.getPassbookType() == PassbookType.COUPON) {
        rootView.addView(renderCoupon(inflater, container));
      } else if (pass.getPassbookType() == PassbookType.EVENT_TICKET) {
        rootView.addView(renderEventTicket(inflater, container));
      } else if (pass.getPassbookType() == PassbookType.GENERIC) {
        rootView.addView(renderGeneric(inflater, container));
      } else if (pass.getPassbookType() == PassbookType.STORE_CARD) {
        rootView.addView(renderStoreCard(inflater, container));
      }

      // The button is looked up only after the style view has been added, so it is found whether
      // it sits in the frame or in the style layout.
      ImageButton backCta = (ImageButton) rootView.findViewById(R.id.goToBackFields);
      backCta.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          passbookCallback.onBackViewRequested();
        }
      });

      // Tints the back button with the pass foreground color so it matches the field values;
      // without a foreground color it keeps its drawable's own color.
      if (pass.getForegroundColor() != null) {
        backCta.setColorFilter(PassbookUtils.getPassbookColor(pass.getForegroundColor()));
      }

    } catch (Exception e) {
      // The stack is not rethrown; the parent decides how to present the failure.
      passbookCallback.onError(e);
    }

    return rootView;
  }

  /**
   * Stores the current pass so onCreateView can restore it after recreation.
   */
  @Override
  public void onSaveInstanceState(Bundle outState) {

    // Same key as the read in onCreateView; the pass is written as a Parcelable.
    outState.putParcelable("re.notifica.intent.extra.Passbook", pass);

    super.onSaveInstanceState(outState);
  }

  /**
   * Boarding layout: header, a transit icon between two primary fields shown as from and to,
   * two-column grids for secondary and auxiliary fields, an optional footer image, then barcode
   * and background.
   */
  private View renderBoardingPass(LayoutInflater inflater, ViewGroup container) {
    View rootView = inflater.inflate(R.layout.notificare_passbook_style_boarding_pass, container, false);

    // header
    renderHeader(rootView.findViewById(R.id.headerContainer));

    // transit type
    ImageView transit = (ImageView) rootView.findViewById(R.id.transitType);
    // One icon per transit type; a transit type not listed, or none, leaves whatever image the
    // layout defines.
    if (pass.getTransitType() == TransitType.PKTransitTypeAir) {
      transit.setImageResource(R.drawable.notificare_passbook_boarding_plane);
    } else if (pass.getTransitType() == TransitType.PKTransitTypeBoat) {
      transit.setImageResource(R.drawable.notificare_passbook_boarding_boat);
    } else if (pass.getTransitType() == TransitType.PKTransitTypeBus) {
      transit.setImageResource(R.drawable.notificare_passbook_boarding_bus);
    } else if (pass.getTransitType() == TransitType.PKTransitTypeGeneric) {
      transit.setImageResource(R.drawable.notificare_passbook_boarding_generic);
    } else if (pass.getTransitType() == TransitType.PKTransitTypeTrain) {
      transit.setImageResource(R.drawable.notificare_passbook_boarding_train);
    }
    // The transit icon is tinted like the values so it reads as part of the foreground.
    if (pass.getForegroundColor() != null) {
      transit.setColorFilter(PassbookUtils.getPassbookColor(pass.getForegroundColor()));
    }

    // primary fields
    if (pass.getPrimaryFields() != null && !pass.getPrimaryFields().isEmpty()) {
      // primary field 1
      PassbookField primaryField = pass.getPrimaryFields().get(0);
      // The first primary field fills the from side; a missing label or value hides just that text
      // view while the other stays visible.
      TextView primaryFieldLabelFrom = (TextView) rootView.findViewById(R.id.primaryFieldLabelFrom);
      if (primaryField.getLabel() != null) {
        primaryFieldLabelFrom.setText(primaryField.getLabel());

        if (pass.getLabelColor() != null) {
          primaryFieldLabelFrom.setTextColor(PassbookUtils.getPassbookColor(pass.getLabelColor()));
        }
      } else {
        primaryFieldLabelFrom.setVisibility(View.GONE);
      }
      // The value uses the foreground color, the label uses the label color; each is applied only
      // when the pass defines it.
      TextView primaryFieldValueFrom = (TextView) rootView.findViewById(R.id.primaryFieldValueFrom);
      if (primaryField.getValue() != null) {
        primaryFieldValueFrom.setText(primaryField.getValue());

        if (pass.getForegroundColor() != null) {
          primaryFieldValueFrom.setTextColor(PassbookUtils.getPassbookColor(pass.getForegroundColor()));
        }
      } else {
        primaryFieldValueFrom.setVisibility(View.GONE);
      }

      // align
      if (primaryField.getTextAlignment() == TextAlignment.PKTextAlignmentLeft) {
        // Alignment is applied to label and value together; START and END follow the layout
        // direction, and an unset alignment keeps the layout's default gravity.
        primaryFieldLabelFrom.setGravity(Gravity.START);
        primaryFieldValueFrom.setGravity(Gravity.START);
      } else if (primaryField.getTextAlignment() == TextAlignment.PKTextAlignmentCenter) {
        primaryFieldLabelFrom.setGravity(Gravity.CENTER_HORIZONTAL);
        primaryFieldValueFrom.setGravity(Gravity.CENTER_HORIZONTAL);
      } else if (primaryField.getTextAlignment() == TextAlignment.PKTextAlignmentRight) {
        primaryFieldLabelFrom.setGravity(Gravity.END);
        primaryFieldValueFrom.setGravity(Gravity.END);
      }
    } else {
      // With no primary fields both from views are hidden, leaving the icon without text on that
      // side.
      rootView.findViewById(R.id.primaryFieldLabelFrom).setVisibility(View.GONE);
      rootView.findViewById(R.id.primaryFieldValueFrom).setVisibility(View.GONE);
    }

    // The second primary field fills the to side and needs at least two entries; with exactly one,
    // only the from side shows.
    if (pass.getPrimaryFields() != null && pass.getPrimaryFields().size() > 1) {
      // primary field 2
      PassbookField primaryField = pass.getPrimaryFields().get(1);
      TextView primaryFieldLabelTo = (TextView) rootView.findViewById(R.id.primaryFieldLabelTo);
      if (primaryField.getLabel() != null) {
        primaryFieldLabelTo.setText(primaryField.getLabel());

        if (pass.getLabelColor() != null) {
          primaryFieldLabelTo.setTextColor(PassbookUtils.getPassbookColor(pass.getLabelColor()));
        }
      } else {
        primaryFieldLabelTo.setVisibility(View.GONE);
      }
      TextView primaryFieldValueTo = (TextView) rootView.findViewById(R.id.primaryFieldValueTo);
      if (primaryField.getValue() != null) {
        primaryFieldValueTo.setText(primaryField.getValue());

        if (pass.getForegroundColor() != null) {
          primaryFieldValueTo.setTextColor(PassbookUtils.getPassbookColor(pass.getForegroundColor()));
        }
      } else {
        primaryFieldValueTo.setVisibility(View.GONE);
      }

      // align
      if (primaryField.getTextAlignment() == TextAlignment.PKTextAlignmentLeft) {
        primaryFieldLabelTo.setGravity(Gravity.START);
        primaryFieldValueTo.setGravity(Gravity.START);
      } else if (primaryField.getTextAlignment() == TextAlignment.PKTextAlignmentCenter) {
        primaryFieldLabelTo.setGravity(Gravity.CENTER_HORIZONTAL);
        primaryFieldValueTo.setGravity(Gravity.CENTER_HORIZONTAL);
      } else if (primaryField.getTextAlignment() == TextAlignment.PKTextAlignmentRight) {
        primaryFieldLabelTo.setGravity(Gravity.END);
        primaryFieldValueTo.setGravity(Gravity.END);
      }
    } else {
      rootView.findViewById(R.id.primaryFieldLabelTo).setVisibility(View.GONE);
      rootView.findViewById(R.id.primaryFieldValueTo).setVisibility(View.GONE);
    }

    // secondary fields
    if (pass.getSecondaryFields() != null && pass.getSecondaryFields().size() > 0) {
      // The grid rows are created in code and appended to this container, so the container must
      // start empty in the layout.
      LinearLayout containerView = (LinearLayout) rootView.findViewById(R.id.secondaryFields);

      // add first row
      LinearLayout row = new LinearLayout(getActivity());
      // Each row is a horizontal LinearLayout spanning the full width; its children share that
      // width through their weights.
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
      );
      row.setLayoutParams(layoutParams);
      row.setOrientation(LinearLayout.HORIZONTAL);

      // The first row is added before the loop so the first cell always has a row to go into.
      containerView.addView(row);

      // iterate through secondary fields
      for (int i = 0; i < pass.getSecondaryFields().size(); i++) {
        // add view to row
        View detailsItem = createPassbookField(pass.getSecondaryFields().get(i), inflater, row);
        // A lone last cell in an odd-length list gets weight 1 and fills its row; every other cell
        // gets 0.5. For 3 fields: i=0 gets 0.5, i=1 gets 0.5 and closes the row, i=2 is even and
        // last so it gets 1.
        LinearLayout.LayoutParams fieldLayoutParams = (LinearLayout.LayoutParams) detailsItem.getLayoutParams();
        if (i % 2 == 0 && i == pass.getSecondaryFields().size() - 1) {
          fieldLayoutParams.weight = 1;
        } else {
          fieldLayoutParams.weight = (float) 0.5;
        }
        row.addView(detailsItem);

        // at every 2 items, start a new row so
        // that the layout becomes a static grid
        if (i % 2 != 0 && i < pass.getSecondaryFields().size() - 1) {
          // create layout params for row
          Resources r = getResources();
          // getDimension returns pixels, and that number is then passed to applyDimension as a dip
          // count, which multiplies it by the display density; the result is truncated to an int.
          int dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, getResources().getDimension(R.dimen.passbook_margin), r.getDisplayMetrics());
          layoutParams = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
          );
          // Only rows after the first get a top margin, half of the computed value; the first row
          // keeps the params without a margin.
          layoutParams.topMargin = dp / 2;

          row = new LinearLayout(getActivity());
          row.setLayoutParams(layoutParams);
          row.setOrientation(LinearLayout.HORIZONTAL);

          containerView.addView(row);
        }
      }
    } else {
      // Hiding the empty container keeps its padding or margins out of the layout.
      rootView.findViewById(R.id.secondaryFields).setVisibility(View.GONE);
    }

    // auxiliary fields
    if (pass.getAuxiliaryFields() != null && pass.getAuxiliaryFields().size() > 0) {
      // Same two-column grid as the secondary fields, built into the auxiliary container.
      LinearLayout containerView = (LinearLayout) rootView.findViewById(R.id.auxiliaryFields);

      // add first row
      LinearLayout row = new LinearLayout(getActivity());
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
      );
      row.setLayoutParams(layoutParams);
      row.setOrientation(LinearLayout.HORIZONTAL);

      containerView.addView(row);

      // iterate through auxiliary fields
      for (int i = 0; i < pass.getAuxiliaryFields().size(); i++) {
        // add view to row
        View detailsItem = createPassbookField(pass.getAuxiliaryFields().get(i), inflater, row);
        LinearLayout.LayoutParams fieldLayoutParams = (LinearLayout.LayoutParams) detailsItem.getLayoutParams();
        // For 4 fields no cell gets weight 1, and at i=3 the row-closing test fails because 3 is
        // the last index, so no empty trailing row is added.
        if (i % 2 == 0 && i == pass.getAuxiliaryFields().size() - 1) {
          fieldLayoutParams.weight = 1;
        } else {
          fieldLayoutParams.weight = (float) 0.5;
        }
        row.addView(detailsItem);

        // at every 2 items, start a new row so
        // that the layout becomes a static grid
        if (i % 2 != 0 && i < pass.getAuxiliaryFields().size() - 1) {
          // create layout params for row
          Resources r = getResources();
          int dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, getResources().getDimension(R.dimen.passbook_margin), r.getDisplayMetrics());
          layoutParams = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
          );
          layoutParams.topMargin = dp / 2;

          row = new LinearLayout(getActivity());
          row.setLayoutParams(layoutParams);
          row.setOrientation(LinearLayout.HORIZONTAL);

          containerView.addView(row);
        }
      }
    } else {
      rootView.findViewById(R.id.auxiliaryFields).setVisibility(View.GONE);
    }

    // footer
    if (pass.getFooter() != null) {
      // The footer image is loaded asynchronously into the view; without a footer the view is
      // hidden.
      AssetLoader.loadImage(pass.getFooter(), (ImageView) rootView.findViewById(R.id.footer));
    } else {
      rootView.findViewById(R.id.footer).setVisibility(View.GONE);
    }

    // barcode
    renderBarcode(rootView);

    // apply background color
    PassbookUtils.handleBackgroundColor(pass, rootView);

    return rootView;
  }

  /**
   * Coupon layout: perforated top and bottom edges, header, optional strip image, one primary
   * field, and secondary plus auxiliary fields merged into a single grid.
   */
  private View renderCoupon(LayoutInflater inflater, ViewGroup container) {
    View rootView = inflater.inflate(R.layout.notificare_passbook_style_coupon, container, false);

    // render perforated edge
    BitmapDrawable topPerforatedDrawable = (BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.drawable.notificare_passbook_style_coupon_perforated, getActivity().getTheme());
    // The cast requires the perforated resource to be a bitmap drawable; a null result skips both
    // edges and the rest of the coupon still renders.
    if (topPerforatedDrawable != null) {
      Matrix matrix = new Matrix();
      // A 180 degree rotation turns the top edge pattern upside down so the same resource serves
      // as the bottom edge.
      matrix.postRotate(180);
      Bitmap bottomPerforated = Bitmap.createBitmap(topPerforatedDrawable.getBitmap(), 0, 0, topPerforatedDrawable.getBitmap().getWidth(), topPerforatedDrawable.getBitmap().getHeight(), matrix, true);
      BitmapDrawable bottomPerforatedDrawable = new BitmapDrawable(getResources(), bottomPerforated);

      // Repeating along X tiles the small perforation bitmap across the full width of each edge
      // view.
      topPerforatedDrawable.setTileModeX(Shader.TileMode.REPEAT);
      bottomPerforatedDrawable.setTileModeX(Shader.TileMode.REPEAT);

      // apply drawables
      ImageView perforatedTop = (ImageView) rootView.findViewById(R.id.couponTopImage);
      ImageView perforatedBottom = (ImageView) rootView.findViewById(R.id.couponBottomImage);

      // setBackground only exists from API 16, so older devices use the deprecated
      // setBackgroundDrawable.
      if (Build.VERSION.SDK_INT < 16) {
        perforatedTop.setBackgroundDrawable(topPerforatedDrawable);
        perforatedBottom.setBackgroundDrawable(bottomPerforatedDrawable);
      } else {
        perforatedTop.setBackground(topPerforatedDrawable);
        perforatedBottom.setBackground(bottomPerforatedDrawable);
      }
    }

    // header
    renderHeader(rootView.findViewById(R.id.headerContainer));

    // strip
    boolean hasStrip = pass.getStrip() != null;
    // hasStrip also decides the primary field colors below, so it is computed once before the
    // primary field block.
    if (hasStrip) {
      AssetLoader.loadImage(pass.getStrip(), (ImageView) rootView.findViewById(R.id.strip));
    }

    // primary field
    if (pass.getPrimaryFields() != null && !pass.getPrimaryFields().isEmpty()) {
      PassbookField primaryField = pass.getPrimaryFields().get(0);

      // label
      TextView fieldLabel = (TextView) rootView.findViewById(R.id.primaryFieldLabel);
      if (primaryField.getLabel() != null) {
        fieldLabel.setText(primaryField.getLabel());

        // When a strip image is shown the primary texts are forced white, ignoring the pass
        // colors, so they stand out over the image.
        if (hasStrip) {
          fieldLabel.setTextColor(Color.WHITE);
        } else if (pass.getLabelColor() != null) {
          fieldLabel.setTextColor(PassbookUtils.getPassbookColor(pass.getLabelColor()));
        }
      } else {
        fieldLabel.setVisibility(View.GONE);
      }

      // value
      TextView fieldValue = (TextView) rootView.findViewById(R.id.primaryFieldValue);
      if (primaryField.getValue() != null) {
        fieldValue.setText(primaryField.getValue());

        if (hasStrip) {
          fieldValue.setTextColor(Color.WHITE);
        } else if (pass.getForegroundColor() != null) {
          fieldValue.setTextColor(PassbookUtils.getPassbookColor(pass.getForegroundColor()));
        }
      } else {
        fieldValue.setVisibility(View.GONE);
      }
    } else {
      rootView.findViewById(R.id.primaryFieldLabel).setVisibility(View.GONE);
      rootView.findViewById(R.id.primaryFieldValue).setVisibility(View.GONE);
    }

    // fields
    List<PassbookField> fields = new ArrayList<PassbookField>();
    // Secondary fields come first, then auxiliary, so the grid order follows the list order;
    // either list may be null.
    if (pass.getSecondaryFields() != null) {
      fields.addAll(pass.getSecondaryFields());
    }
    if (pass.getAuxiliaryFields() != null) {
      fields.addAll(pass.getAuxiliaryFields());
    }
    // Only the secondary container is used; with no fields at all it is hidden.
    if (fields.size() > 0) {
      LinearLayout containerView = (LinearLayout) rootView.findViewById(R.id.secondaryFields);

      // add first row
      LinearLayout row = new LinearLayout(getActivity());
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
      );
      row.setLayoutParams(layoutParams);
      row.setOrientation(LinearLayout.HORIZONTAL);

      containerView.addView(row);

      // iterate through secondary and auxiliary fields
      for (int i = 0; i < fields.size(); i++) {
        // add view to row
        View detailsItem = createPassbookField(fields.get(i), inflater, row);
        LinearLayout.LayoutParams fieldLayoutParams = (LinearLayout.LayoutParams) detailsItem.getLayoutParams();
        // Weights follow the merged list: 5 fields give rows of 2, 2 and a single full-width cell
        // at index 4.
        if (i % 2 == 0 && i == fields.size() - 1) {
          fieldLayoutParams.weight = 1;
        } else {
          fieldLayoutParams.weight = (float) 0.5;
        }
        row.addView(detailsItem);

        // at every 2 items, start a new row so
        // that the layout becomes a static grid
        if (i % 2 != 0 && i < fields.size() - 1) {
          // create layout params for row
          Resources r = getResources();
          int dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, getResources().getDimension(R.dimen.passbook_margin), r.getDisplayMetrics());
          layoutParams = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
          );
          // The margin separates rows of the merged grid the same way as in the other layouts.
          layoutParams.topMargin = dp / 2;

          row = new LinearLayout(getActivity());
          row.setLayoutParams(layoutParams);
          row.setOrientation(LinearLayout.HORIZONTAL);

          containerView.addView(row);
        }
      }
    } else {
      rootView.findViewById(R.id.secondaryFields).setVisibility(View.GONE);
    }

    // barcode
    renderBarcode(rootView);

    // apply background color
    PassbookUtils.handleBackgroundColor(pass, rootView);

    return rootView;
  }

  /**
   * Event ticket layout: an optional background image decides where secondary fields go and
   * whether a thumbnail shows; otherwise a strip image is loaded.
   */
  private View renderEventTicket(LayoutInflater inflater, ViewGroup container) {
    View rootView = inflater.inflate(R.layout.notificare_passbook_style_event_ticket, container, false);

    // background
    boolean hasBackground = pass.getBackground() != null;
    // hasBackground drives the thumbnail, the strip and the secondary container choice below, so
    // all three must agree with this test.
    if (pass.getBackground() != null) {
      AssetLoader.loadImage(pass.getBackground(), (ImageView) rootView.findViewById(R.id.background));
    } else {
      rootView.findViewById(R.id.background).setVisibility(View.GONE);
    }

    // header
    renderHeader(rootView.findViewById(R.id.headerContainer));

    // primary field
    if (pass.getPrimaryFields() != null && !pass.getPrimaryFields().isEmpty()) {
      PassbookField primaryField = pass.getPrimaryFields().get(0);

      // value
      TextView fieldValue = (TextView) rootView.findViewById(R.id.primaryFieldValue);
      // Only the value of the first primary field is shown in this layout; its label is not used.
      if (primaryField.getValue() != null) {
        fieldValue.setText(primaryField.getValue());

        // White text is chosen from the strip test here, while the strip itself is loaded from the
        // background test further down.
        if (pass.getStrip() != null) {
          fieldValue.setTextColor(Color.WHITE);
        } else if (pass.getForegroundColor() != null) {
          fieldValue.setTextColor(PassbookUtils.getPassbookColor(pass.getForegroundColor()));
        }
      } else {
        fieldValue.setVisibility(View.GONE);
      }
    } else {
      rootView.findViewById(R.id.primaryFieldValue).setVisibility(View.GONE);
    }

    // thumbnail
    if (hasBackground && pass.getThumbnail() != null) {
      // The thumbnail appears only when the pass has both a background and a thumbnail; otherwise
      // its view is hidden.
      AssetLoader.loadImage(pass.getThumbnail(), (ImageView) rootView.findViewById(R.id.thumbnail));
    } else {
      rootView.findViewById(R.id.thumbnail).setVisibility(View.GONE);
    }

    // strip
    if (!hasBackground) {
      // The strip image is loaded whenever there is no background image.
      AssetLoader.loadImage(pass.getStrip(), (ImageView) rootView.findViewById(R.id.strip));
    }

    // secondary fields
    if (pass.getSecondaryFields() != null && pass.getSecondaryFields().size() > 0) {
      // With a background the secondary grid goes into the in-strip container, otherwise into the
      // normal one; the same choice decides which container is hidden when the list is empty.
      LinearLayout containerView = (LinearLayout) rootView.findViewById(hasBackground ? R.id.secondaryFieldsInStrip : R.id.secondaryFields);

      // add first row
      LinearLayout row = new LinearLayout(getActivity());
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
      );
      row.setLayoutParams(layoutParams);
      row.setOrientation(LinearLayout.HORIZONTAL);

      containerView.addView(row);

      // iterate through secondary fields
      for (int i = 0; i < pass.getSecondaryFields().size(); i++) {
        // add view to row
        View detailsItem = createPassbookField(pass.getSecondaryFields().get(i), inflater, row);
        LinearLayout.LayoutParams fieldLayoutParams = (LinearLayout.LayoutParams) detailsItem.getLayoutParams();
        if (i % 2 == 0 && i == pass.getSecondaryFields().size() - 1) {
          fieldLayoutParams.weight = 1;
        } else {
          fieldLayoutParams.weight = (float) 0.5;
        }
        row.addView(detailsItem);

        // at every 2 items, start a new row so
        // that the layout becomes a static grid
        if (i % 2 != 0 && i < pass.getSecondaryFields().size() - 1) {
          // create layout params for row
          Resources r = getResources();
          int dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, getResources().getDimension(R.dimen.passbook_margin), r.getDisplayMetrics());
          layoutParams = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
          );
          layoutParams.topMargin = dp / 2;

          row = new LinearLayout(getActivity());
          row.setLayoutParams(layoutParams);
          row.setOrientation(LinearLayout.HORIZONTAL);

          containerView.addView(row);
        }
      }
    } else {
      // Only the chosen container is hidden; the other one keeps its layout state.
      rootView.findViewById(hasBackground ? R.id.secondaryFieldsInStrip : R.id.secondaryFields).setVisibility(View.GONE);
    }

    // auxiliary fields
    if (pass.getAuxiliaryFields() != null && pass.getAuxiliaryFields().size() > 0) {
      // Auxiliary fields always use the same container in this layout, whatever the background.
      LinearLayout containerView = (LinearLayout) rootView.findViewById(R.id.auxiliaryFields);

      // add first row
      LinearLayout row = new LinearLayout(getActivity());
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
      );
      row.setLayoutParams(layoutParams);
      row.setOrientation(LinearLayout.HORIZONTAL);

      containerView.addView(row);

      // iterate through auxiliary fields
      for (int i = 0; i < pass.getAuxiliaryFields().size(); i++) {
        // add view to row
        View detailsItem = createPassbookField(pass.getAuxiliaryFields().get(i), inflater, row);
        LinearLayout.LayoutParams fieldLayoutParams = (LinearLayout.LayoutParams) detailsItem.getLayoutParams();
        if (i % 2 == 0 && i == pass.getAuxiliaryFields().size() - 1) {
          // A single auxiliary field is index 0 and also last, so it gets weight 1 and spans the
          // row.
          fieldLayoutParams.weight = 1;
        } else {
          fieldLayoutParams.weight = (float) 0.5;
        }
        row.addView(detailsItem);

        // at every 2 items, start a new row so
        // that the layout becomes a static grid
        if (i % 2 != 0 && i < pass.getAuxiliaryFields().size() - 1) {
          // create layout params for row
          Resources r = getResources();
          int dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, getResources().getDimension(R.dimen.passbook_margin), r.getDisplayMetrics());
          layoutParams = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
          );
          layoutParams.topMargin = dp / 2;

          row = new LinearLayout(getActivity());
          row.setLayoutParams(layoutParams);
          row.setOrientation(LinearLayout.HORIZONTAL);

          containerView.addView(row);
        }
      }
    } else {
      rootView.findViewById(R.id.auxiliaryFields).setVisibility(View.GONE);
    }

    // barcode
    renderBarcode(rootView);

    // apply background color
    PassbookUtils.handleBackgroundColor(pass, rootView);

    return rootView;
  }

  /**
   * Generic layout: header, one primary field, optional thumbnail, and a field arrangement that
   * depends on the barcode shape.
   */
  private View renderGeneric(LayoutInflater inflater, ViewGroup container) {
    View rootView = inflater.inflate(R.layout.notificare_passbook_style_generic, container, false);

    // header
    renderHeader(rootView.findViewById(R.id.headerContainer));

    // primary field
    if (pass.getPrimaryFields() != null && !pass.getPrimaryFields().isEmpty()) {
      PassbookField primaryField = pass.getPrimaryFields().get(0);

      // label
      TextView fieldLabel = (TextView) rootView.findViewById(R.id.primaryFieldLabel);
      if (primaryField.getLabel() != null) {
        fieldLabel.setText(primaryField.getLabel());

        if (pass.getLabelColor() != null) {
          fieldLabel.setTextColor(PassbookUtils.getPassbookColor(pass.getLabelColor()));
        }
      } else {
        fieldLabel.setVisibility(View.GONE);
      }

      // value
      TextView fieldValue = (TextView) rootView.findViewById(R.id.primaryFieldValue);
      if (primaryField.getValue() != null) {
        fieldValue.setText(primaryField.getValue());

        if (pass.getForegroundColor() != null) {
          fieldValue.setTextColor(PassbookUtils.getPassbookColor(pass.getForegroundColor()));
        }
      } else {
        fieldValue.setVisibility(View.GONE);
      }
    } else {
      rootView.findViewById(R.id.primaryFieldLabel).setVisibility(View.GONE);
      rootView.findViewById(R.id.primaryFieldValue).setVisibility(View.GONE);
    }

    // thumbnail
    if (pass.getThumbnail() != null) {
      // The thumbnail loads whenever the pass has one, unlike the event ticket where it also needs
      // a background.
      AssetLoader.loadImage(pass.getThumbnail(), (ImageView) rootView.findViewById(R.id.thumbnail));
    } else {
      rootView.findViewById(R.id.thumbnail).setVisibility(View.GONE);
    }

    // secondary & auxiliary fields
    if (PassbookUtils.isSquareBarcode(pass)) {

      // secondary fields
      if (pass.getSecondaryFields() != null && pass.getSecondaryFields().size() > 0) {
        // With a square barcode, secondary and auxiliary fields keep separate grids in their own
        // containers.
        LinearLayout containerView = (LinearLayout) rootView.findViewById(R.id.secondaryFields);

        // add first row
        LinearLayout row = new LinearLayout(getActivity());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.MATCH_PARENT,
          LinearLayout.LayoutParams.WRAP_CONTENT
        );
        row.setLayoutParams(layoutParams);
        row.setOrientation(LinearLayout.HORIZONTAL);

        containerView.addView(row);

        // iterate through secondary fields
        for (int i = 0; i < pass.getSecondaryFields().size(); i++) {
          // add view to row
          View detailsItem = createPassbookField(pass.getSecondaryFields().get(i), inflater, row);
          LinearLayout.LayoutParams fieldLayoutParams = (LinearLayout.LayoutParams) detailsItem.getLayoutParams();
          if (i % 2 == 0 && i == pass.getSecondaryFields().size() - 1) {
            // Same weight rule as the other grids: a trailing odd cell fills the row, others take
            // half.
            fieldLayoutParams.weight = 1;
          } else {
            fieldLayoutParams.weight = (float) 0.5;
          }
          row.addView(detailsItem);

          // at every 2 items, start a new row so
          // that the layout becomes a static grid
          if (i % 2 != 0 && i < pass.getSecondaryFields().size() - 1) {
            // create layout params for row
            Resources r = getResources();
            int dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, getResources().getDimension(R.dimen.passbook_margin), r.getDisplayMetrics());
            layoutParams = new LinearLayout.LayoutParams(
              LinearLayout.LayoutParams.MATCH_PARENT,
              LinearLayout.LayoutParams.WRAP_CONTENT
            );
            layoutParams.topMargin = dp / 2;

            row = new LinearLayout(getActivity());
            row.setLayoutParams(layoutParams);
            row.setOrientation(LinearLayout.HORIZONTAL);

            containerView.addView(row);
          }
        }
      } else {
        rootView.findViewById(R.id.secondaryFields).setVisibility(View.GONE);
      }

      // auxiliary fields
      if (pass.getAuxiliaryFields() != null && pass.getAuxiliaryFields().size() > 0) {
        // Auxiliary grid for the square barcode case; empty or null lists hide the container.
        LinearLayout containerView = (LinearLayout) rootView.findViewById(R.id.auxiliaryFields);

        // add first row
        LinearLayout row = new LinearLayout(getActivity());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.MATCH_PARENT,
          LinearLayout.LayoutParams.WRAP_CONTENT
        );
        row.setLayoutParams(layoutParams);
        row.setOrientation(LinearLayout.HORIZONTAL);

        containerView.addView(row);

        // iterate through auxiliary fields
        for (int i = 0; i < pass.getAuxiliaryFields().size(); i++) {
          // add view to row
          View detailsItem = createPassbookField(pass.getAuxiliaryFields().get(i), inflater, row);
          LinearLayout.LayoutParams fieldLayoutParams = (LinearLayout.LayoutParams) detailsItem.getLayoutParams();
          if (i % 2 == 0 && i == pass.getAuxiliaryFields().size() - 1) {
            fieldLayoutParams.weight = 1;
          } else {
            fieldLayoutParams.weight = (float) 0.5;
          }
          row.addView(detailsItem);

          // at every 2 items, start a new row so
          // that the layout becomes a static grid
          if (i % 2 != 0 && i < pass.getAuxiliaryFields().size() - 1) {
            // create layout params for row
            Resources r = getResources();
            int dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, getResources().getDimension(R.dimen.passbook_margin), r.getDisplayMetrics());
            layoutParams = new LinearLayout.LayoutParams(
              LinearLayout.LayoutParams.MATCH_PARENT,
              LinearLayout.LayoutParams.WRAP_CONTENT
            );
            layoutParams.topMargin = dp / 2;

            row = new LinearLayout(getActivity());
            row.setLayoutParams(layoutParams);
            row.setOrientation(LinearLayout.HORIZONTAL);

            containerView.addView(row);
          }
        }
      } else {
        rootView.findViewById(R.id.auxiliaryFields).setVisibility(View.GONE);
      }

    } else {

      // in this case we put all the secondary and auxiliary fields into one container
      List<PassbookField> fields = new ArrayList<PassbookField>();
      if (pass.getSecondaryFields() != null) {
        fields.addAll(pass.getSecondaryFields());
      }
      if (pass.getAuxiliaryFields() != null) {
        fields.addAll(pass.getAuxiliaryFields());
      }

      if (fields.size() > 0) {
        // With a non-square barcode, all secondary and auxiliary fields share one grid in the
        // secondary container, secondary first.
        LinearLayout containerView = (LinearLayout) rootView.findViewById(R.id.secondaryFields);

        // add first row
        LinearLayout row = new LinearLayout(getActivity());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.MATCH_PARENT,
          LinearLayout.LayoutParams.WRAP_CONTENT
        );
        row.setLayoutParams(layoutParams);
        row.setOrientation(LinearLayout.HORIZONTAL);

        containerView.addView(row);

        // iterate through secondary and auxiliary fields
        for (int i = 0; i < fields.size(); i++) {
          // add view to row
          View detailsItem = createPassbookField(fields.get(i), inflater, row);
          LinearLayout.LayoutParams fieldLayoutParams = (LinearLayout.LayoutParams) detailsItem.getLayoutParams();
          if (i % 2 == 0 && i == fields.size() - 1) {
            fieldLayoutParams.weight = 1;
          } else {
            fieldLayoutParams.weight = (float) 0.5;
          }
          row.addView(detailsItem);

          // at every 2 items, start a new row so
          // that the layout becomes a static grid
          if (i % 2 != 0 && i < fields.size() - 1) {
            // create layout params for row
            Resources r = getResources();
            int dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, getResources().getDimension(R.dimen.passbook_margin), r.getDisplayMetrics());
            layoutParams = new LinearLayout.LayoutParams(
              LinearLayout.LayoutParams.MATCH_PARENT,
              LinearLayout.LayoutParams.WRAP_CONTENT
            );
            layoutParams.topMargin = dp / 2;

            row = new LinearLayout(getActivity());
            row.setLayoutParams(layoutParams);
            row.setOrientation(LinearLayout.HORIZONTAL);

            containerView.addView(row);
          }
        }
      } else {
        // With no fields in either list the shared container is hidden.
        rootView.findViewById(R.id.secondaryFields).setVisibility(View.GONE);
      }

      // hide auxiliary container
      rootView.findViewById(R.id.auxiliaryFields).setVisibility(View.GONE);
    }

    // barcode
    renderBarcode(rootView);

    // apply background color
    PassbookUtils.handleBackgroundColor(pass, rootView);

    return rootView;
  }

  /**
   * Store card layout: header, optional strip, one primary field, and secondary plus auxiliary
   * fields merged into one grid, as in the coupon without perforated edges.
   */
  private View renderStoreCard(LayoutInflater inflater, ViewGroup container) {
    View rootView = inflater.inflate(R.layout.notificare_passbook_style_store_card, container, false);

    // header
    renderHeader(rootView.findViewById(R.id.headerContainer));

    // strip
    boolean hasStrip = pass.getStrip() != null;
    if (hasStrip) {
      AssetLoader.loadImage(pass.getStrip(), (ImageView) rootView.findViewById(R.id.strip));
    }

    // primary field
    if (pass.getPrimaryFields() != null && !pass.getPrimaryFields().isEmpty()) {
      PassbookField primaryField = pass.getPrimaryFields().get(0);

      // label
      TextView fieldLabel = (TextView) rootView.findViewById(R.id.primaryFieldLabel);
      if (primaryField.getLabel() != null) {
        fieldLabel.setText(primaryField.getLabel());

        // As in the coupon, a strip forces white primary text; without a strip the pass label and
        // foreground colors apply when defined.
        if (hasStrip) {
          fieldLabel.setTextColor(Color.WHITE);
        } else if (pass.getLabelColor() != null) {
          fieldLabel.setTextColor(PassbookUtils.getPassbookColor(pass.getLabelColor()));
        }
      } else {
        fieldLabel.setVisibility(View.GONE);
      }

      // value
      TextView fieldValue = (TextView) rootView.findViewById(R.id.primaryFieldValue);
      if (primaryField.getValue() != null) {
        fieldValue.setText(primaryField.getValue());

        if (hasStrip) {
          fieldValue.setTextColor(Color.WHITE);
        } else if (pass.getForegroundColor() != null) {
          fieldValue.setTextColor(PassbookUtils.getPassbookColor(pass.getForegroundColor()));
        }
      } else {
        fieldValue.setVisibility(View.GONE);
      }
    } else {
      rootView.findViewById(R.id.primaryFieldLabel).setVisibility(View.GONE);
      rootView.findViewById(R.id.primaryFieldValue).setVisibility(View.GONE);
    }

    // fields
    List<PassbookField> fields = new ArrayList<PassbookField>();
    // Merge order is secondary then auxiliary, matching the coupon and the non-square generic
    // layout.
    if (pass.getSecondaryFields() != null) {
      fields.addAll(pass.getSecondaryFields());
    }
    if (pass.getAuxiliaryFields() != null) {
      fields.addAll(pass.getAuxiliaryFields());
    }
    // An empty merged list hides the container instead of leaving an empty row.
    if (fields.size() > 0) {
      LinearLayout containerView = (LinearLayout) rootView.findViewById(R.id.secondaryFields);

      // add first row
      LinearLayout row = new LinearLayout(getActivity());
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
      );
      row.setLayoutParams(layoutParams);
      row.setOrientation(LinearLayout.HORIZONTAL);

      containerView.addView(row);

      // iterate through secondary and auxiliary fields
      for (int i = 0; i < fields.size(); i++) {
        // add view to row
        View detailsItem = createPassbookField(fields.get(i), inflater, row);
        LinearLayout.LayoutParams fieldLayoutParams = (LinearLayout.LayoutParams) detailsItem.getLayoutParams();
        if (i % 2 == 0 && i == fields.size() - 1) {
          fieldLayoutParams.weight = 1;
        } else {
          fieldLayoutParams.weight = (float) 0.5;
        }
        row.addView(detailsItem);

        // at every 2 items, start a new row so
        // that the layout becomes a static grid
        if (i % 2 != 0 && i < fields.size() - 1) {
          // create layout params for row
          Resources r = getResources();
          int dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, getResources().getDimension(R.dimen.passbook_margin), r.getDisplayMetrics());
          layoutParams = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
          );
          layoutParams.topMargin = dp / 2;

          row = new LinearLayout(getActivity());
          row.setLayoutParams(layoutParams);
          row.setOrientation(LinearLayout.HORIZONTAL);

          containerView.addView(row);
        }
      }
    } else {
      rootView.findViewById(R.id.secondaryFields).setVisibility(View.GONE);
    }

    // barcode
    renderBarcode(rootView);

    // apply background color
    PassbookUtils.handleBackgroundColor(pass, rootView);

    return rootView;
  }

  /**
   * Fills the shared header of every layout: logo image, logo text and a single row of header
   * fields; it uses the inflater stored in onCreateView.
   */
  private void renderHeader(View headerContainerView) {
    // logo
    if (pass.getLogo() == null) {
      // A null logo hides the view instead of leaving an empty image slot.
      headerContainerView.findViewById(R.id.logo).setVisibility(View.GONE);
    } else {
      AssetLoader.loadImage(pass.getLogo(), (ImageView) headerContainerView.findViewById(R.id.logo));
    }

    // logo text
    if (pass.getLogoText() == null || pass.getLogoText().isEmpty()) {
      // Both null and empty logo text hide the view, so an empty string takes no space.
      headerContainerView.findViewById(R.id.logoText).setVisibility(View.GONE);
    } else {
      TextView logoText = (TextView) headerContainerView.findViewById(R.id.logoText);
      logoText.setText(pass.getLogoText());
      if (pass.getForegroundColor() != null) {
        logoText.setTextColor(PassbookUtils.getPassbookColor(pass.getForegroundColor()));
      }
    }

    // header fields
    if (pass.getHeaderFields() == null || pass.getHeaderFields().isEmpty()) {
      headerContainerView.findViewById(R.id.headerFields).setVisibility(View.GONE);
    } else {
      // Header fields split one row evenly, each weight rounded down to two decimals: 3 fields
      // give 1/3 = 0.333, times 100 = 33.33, floor 33, so 0.33 each; one field gets 1.0. An empty
      // list never gets here, so there is no division by zero.
      float weight = (float) Math.floor(1f/pass.getHeaderFields().size() * 100) / 100;
      LinearLayout container = (LinearLayout) headerContainerView.findViewById(R.id.headerFields);

      for (PassbookField headerField : pass.getHeaderFields()) {
        // Header cells are appended to the header container, so it must start empty in the layout.
        View detailsItem = createPassbookField(headerField, layoutInflater, container);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) detailsItem.getLayoutParams();
        layoutParams.weight = weight;
        container.addView(detailsItem);
      }
    }
  }

  /**
   * Draws the first barcode of the pass into the layout's stub, picking a square or rectangular
   * barcode layout, and shows either expired text or alternative text under it.
   */
  private void renderBarcode(View createdView) {
    // barcode
    if (pass.getBarcodes() != null) {
      // Only the first barcode is shown; others in the list are ignored.
      PassbookBarcode barcodeObj = pass.getBarcodes().get(0);

      // inflate stub
      ViewStub barcodeStub = (ViewStub) createdView.findViewById(R.id.barcodeStub);
      // The layout must be set before inflate; the square test uses the pass and must match the
      // test the generic layout used to arrange its fields.
      barcodeStub.setLayoutResource(PassbookUtils.isSquareBarcode(pass) ? R.layout.notificare_passbook_barcode_square : R.layout.notificare_passbook_barcode_rectangular);
      // A ViewStub can be inflated only once, so this method must run once per inflated style
      // view.
      View barcodeView = barcodeStub.inflate();

      ImageView barcodeImage = (ImageView) barcodeView.findViewById(R.id.barcode);
      TextView barcodeText = (TextView) barcodeView.findViewById(R.id.barcodeText);

      // render barcode
      String format;
      // Maps the barcode format to the path segment used by the image URL below.
      if (barcodeObj.getFormat() == PassbookBarcode.Format.PKBarcodeFormatQR) {
        format = "qr";
      } else if (barcodeObj.getFormat() == PassbookBarcode.Format.PKBarcodeFormatAztec) {
        format = "aztec";
      } else if (barcodeObj.getFormat() == PassbookBarcode.Format.PKBarcodeFormatCode128) {
        format = "code128";
      } else if (barcodeObj.getFormat() == PassbookBarcode.Format.PKBarcodeFormatPDF417) {
        format = "pdf417";
      } else {
        // A format not listed, or none, falls back to the QR segment.
        format = "qr";
      }

      // Check if this is a expired pass
      if (PassbookUtils.isExpiredPass(pass)) {
        // The image path is built as base URL, "/pass/barcode/", the format, then the barcode
        // message encoded as a single path segment.
        AssetLoader.loadImage(String.format("%s/pass/barcode/%s/%s", Notificare.shared().getPushApiBaseUrl(), format, Uri.encode(barcodeObj.getMessage())), barcodeImage, 50);

        // For expired passes the text below the barcode is the expired notice instead of any
        // alternative text.
        barcodeText.setText(R.string.notificare_passbook_expired_pass);
      } else {
        // The image URL is built from the push API base URL; for format code128 and message "A/B
        // 1" the path ends in /pass/barcode/code128/A%2FB%201.
        AssetLoader.loadImage(String.format("%s/pass/barcode/%s/%s", Notificare.shared().getPushApiBaseUrl(), format, Uri.encode(barcodeObj.getMessage())), barcodeImage);

        // Without alternative text the text view is hidden, so only the barcode image shows.
        if (barcodeObj.hasAltText()) {
          barcodeText.setText(barcodeObj.getAltText());
        } else {
          barcodeText.setVisibility(View.GONE);
        }
      }
    }
  }

  /**
   * Inflates one label-and-value cell for a field, aligned and colored from the pass; the caller
   * sets its weight and adds it to the parent, which is passed only so the inflated layout params
   * match a LinearLayout.
   */
  private View createPassbookField(PassbookField field, LayoutInflater inflater, ViewGroup parent) {
    View item = inflater.inflate(R.layout.notificare_passbook_field, parent, false);
    // The label is kept as the view tag so a cell can be found again by its label; the tag is null
    // when the label is null.
    item.setTag(field.getLabel());

    TextView labelView = (TextView) item.findViewById(R.id.labelView);
    TextView valueView = (TextView) item.findViewById(R.id.valueView);

    // align fields
    if (field.getTextAlignment() == TextAlignment.PKTextAlignmentLeft) {
      labelView.setGravity(Gravity.START);
      valueView.setGravity(Gravity.START);
    } else if (field.getTextAlignment() == TextAlignment.PKTextAlignmentCenter) {
      labelView.setGravity(Gravity.CENTER_HORIZONTAL);
      valueView.setGravity(Gravity.CENTER_HORIZONTAL);
    } else if (field.getTextAlignment() == TextAlignment.PKTextAlignmentRight) {
      labelView.setGravity(Gravity.END);
      valueView.setGravity(Gravity.END);
    }

    // label
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
      // setAllCaps exists from API 14, so newer devices upper-case at draw time and keep the
      // original text.
      labelView.setText(field.getLabel());
      labelView.setAllCaps(true);
    } else if (field.getLabel() != null) {
      // Older devices get the label upper-cased up front; a null label is skipped to avoid calling
      // toUpperCase on null.
      labelView.setText(field.getLabel().toUpperCase());
    }
    // The label is always bold, keeping its existing typeface family.
    labelView.setTypeface(labelView.getTypeface(), Typeface.BOLD);

    // text color
    if (pass.getLabelColor() != null) {
      labelView.setTextColor(PassbookUtils.getPassbookColor(pass.getLabelColor()));
    }

    // value
    field.getAttributedValue();
    // The formatted value is what the cell displays, in the foreground color when the pass defines
    // one.
    valueView.setText(field.getFormattedValue());

    // text color
    if (pass.getForegroundColor() != null) {
      valueView.setTextColor(PassbookUtils.getPassbookColor(pass.getForegroundColor()));
    }

    return item;
  }

}
