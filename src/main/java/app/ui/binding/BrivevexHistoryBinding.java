/*
 * Binds the views of the activity_brivevex_history layout to typed fields, so callers reach them
 * without doing their own lookups. Both inflate overloads produce the layout root and pass it to
 * bind. bind looks up twenty-seven child views by id in a fixed order and stops at the first one
 * that is absent. In that case it throws with that id's resource name; otherwise it builds the
 * instance through the private constructor. getRoot hands back the same root bind received, typed
 * as ConstraintLayout. Instances share no state, and every bind call repeats all lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import app.res.IdRes;
import app.res.LayoutRes;

/**
 * Holds the views of activity_brivevex_history. Fields are set only by bind, after every lookup has
 * succeeded, so none of them is ever null once an instance exists.
 */
public final class BrivevexHistoryBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and reachable only through getRoot; it is the exact view
   * passed to bind, after a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnClose;

  @NonNull
  public final MaterialButton btnDateSearch;

  @NonNull
  public final MaterialButton btnSearch;

  @NonNull
  public final CalendarView calendar;

  @NonNull
  public final Chip chipCustomDays;

  @NonNull
  public final Chip chipSevenDays;

  @NonNull
  public final Chip chipSixtyDays;

  @NonNull
  public final Chip chipThirtyDays;

  /**
   * A ConstraintLayout found among the root's children, not the root itself, since
   * findChildViewById searches only inside the root's child views.
   */
  @NonNull
  public final ConstraintLayout clDateSearch;

  @NonNull
  public final ChipGroup dateChipGroup;

  @NonNull
  public final TextView dateTo;

  @NonNull
  public final FrameLayout flEndDate;

  @NonNull
  public final FrameLayout flStartDate;

  /**
   * ConstraintLayout Group helpers: a visibility set on a Group is applied to every view the
   * layout lists as its member, so one call can show or hide several views together.
   */
  @NonNull
  public final Group groupCostomSearch;

  @NonNull
  public final Group groupDateSearch;

  @NonNull
  public final LinearLayout llEndDate;

  @NonNull
  public final LinearLayout llStartDate;

  @NonNull
  public final RecyclerView rvBrivevexHistory;

  @NonNull
  public final TextView searchDate;

  @NonNull
  public final TextView searchHint;

  @NonNull
  public final TextView searchTitle;

  @NonNull
  public final View spLine;

  @NonNull
  public final MaterialToolbar toolBar;

  @NonNull
  public final TextView tradeHistory;

  @NonNull
  public final TextView tvSearchEndDate;

  @NonNull
  public final TextView tvSearchStartDate;

  @NonNull
  public final View viewBlackScreen;

  /**
   * Called only from bind, once every lookup has returned non-null. The parameter order matches
   * bind's constructor call, so adding or removing a view means editing the field, this signature,
   * the assignments and that call together.
   */
  private BrivevexHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout btnClose,
      @NonNull MaterialButton btnDateSearch, @NonNull MaterialButton btnSearch,
      @NonNull CalendarView calendar, @NonNull Chip chipCustomDays, @NonNull Chip chipSevenDays,
      @NonNull Chip chipSixtyDays, @NonNull Chip chipThirtyDays,
      @NonNull ConstraintLayout clDateSearch, @NonNull ChipGroup dateChipGroup,
      @NonNull TextView dateTo, @NonNull FrameLayout flEndDate, @NonNull FrameLayout flStartDate,
      @NonNull Group groupCostomSearch, @NonNull Group groupDateSearch,
      @NonNull LinearLayout llEndDate, @NonNull LinearLayout llStartDate,
      @NonNull RecyclerView rvBrivevexHistory, @NonNull TextView searchDate,
      @NonNull TextView searchHint, @NonNull TextView searchTitle, @NonNull View spLine,
      @NonNull MaterialToolbar toolBar, @NonNull TextView tradeHistory,
      @NonNull TextView tvSearchEndDate, @NonNull TextView tvSearchStartDate,
      @NonNull View viewBlackScreen) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnDateSearch = btnDateSearch;
    this.btnSearch = btnSearch;
    this.calendar = calendar;
    this.chipCustomDays = chipCustomDays;
    this.chipSevenDays = chipSevenDays;
    this.chipSixtyDays = chipSixtyDays;
    this.chipThirtyDays = chipThirtyDays;
    this.clDateSearch = clDateSearch;
    this.dateChipGroup = dateChipGroup;
    this.dateTo = dateTo;
    this.flEndDate = flEndDate;
    this.flStartDate = flStartDate;
    this.groupCostomSearch = groupCostomSearch;
    this.groupDateSearch = groupDateSearch;
    this.llEndDate = llEndDate;
    this.llStartDate = llStartDate;
    this.rvBrivevexHistory = rvBrivevexHistory;
    this.searchDate = searchDate;
    this.searchHint = searchHint;
    this.searchTitle = searchTitle;
    this.spLine = spLine;
    this.toolBar = toolBar;
    this.tradeHistory = tradeHistory;
    this.tvSearchEndDate = tvSearchEndDate;
    this.tvSearchStartDate = tvSearchStartDate;
    this.viewBlackScreen = viewBlackScreen;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into layout params;
   * the caller attaches getRoot itself.
   */
  @NonNull
  public static BrivevexHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Lets the caller supply a container for layout params and choose whether the new root is added
   * to it immediately.
   */
  @NonNull
  public static BrivevexHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the root's
    // layout_ attributes. The returned view is still the layout root, not the parent, which is the
    // view bind must receive.
    View root = inflater.inflate(LayoutRes.activity_brivevex_history, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView is called on null
    // and throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root containing these ids, including one inflated elsewhere. The root must be a
   * ViewGroup, because findChildViewById returns null for a plain View, which would report
   * btn_close as missing. It must also be a ConstraintLayout, or the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static BrivevexHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step stores its id before the lookup, so after a break, id holds exactly the failing
    // one. If several views are missing, only the first in this order is reported.
    missingId: {
      // Checked first, so a root with no matching children fails on this id.
      id = IdRes.btn_close;
      FrameLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = IdRes.btn_date_search;
      MaterialButton btnDateSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnDateSearch == null) {
        break missingId;
      }

      id = IdRes.btn_search;
      MaterialButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = IdRes.calendar;
      CalendarView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = IdRes.chip_custom_days;
      Chip chipCustomDays = ViewBindings.findChildViewById(rootView, id);
      if (chipCustomDays == null) {
        break missingId;
      }

      id = IdRes.chip_seven_days;
      Chip chipSevenDays = ViewBindings.findChildViewById(rootView, id);
      if (chipSevenDays == null) {
        break missingId;
      }

      id = IdRes.chip_sixty_days;
      Chip chipSixtyDays = ViewBindings.findChildViewById(rootView, id);
      if (chipSixtyDays == null) {
        break missingId;
      }

      id = IdRes.chip_thirty_days;
      Chip chipThirtyDays = ViewBindings.findChildViewById(rootView, id);
      if (chipThirtyDays == null) {
        break missingId;
      }

      id = IdRes.cl_date_search;
      ConstraintLayout clDateSearch = ViewBindings.findChildViewById(rootView, id);
      if (clDateSearch == null) {
        break missingId;
      }

      id = IdRes.date_chip_group;
      ChipGroup dateChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (dateChipGroup == null) {
        break missingId;
      }

      id = IdRes.date_to;
      TextView dateTo = ViewBindings.findChildViewById(rootView, id);
      if (dateTo == null) {
        break missingId;
      }

      id = IdRes.fl_end_date;
      FrameLayout flEndDate = ViewBindings.findChildViewById(rootView, id);
      if (flEndDate == null) {
        break missingId;
      }

      id = IdRes.fl_start_date;
      FrameLayout flStartDate = ViewBindings.findChildViewById(rootView, id);
      if (flStartDate == null) {
        break missingId;
      }

      id = IdRes.group_costom_search;
      Group groupCostomSearch = ViewBindings.findChildViewById(rootView, id);
      if (groupCostomSearch == null) {
        break missingId;
      }

      id = IdRes.group_date_search;
      Group groupDateSearch = ViewBindings.findChildViewById(rootView, id);
      if (groupDateSearch == null) {
        break missingId;
      }

      id = IdRes.ll_end_date;
      LinearLayout llEndDate = ViewBindings.findChildViewById(rootView, id);
      if (llEndDate == null) {
        break missingId;
      }

      id = IdRes.ll_start_date;
      LinearLayout llStartDate = ViewBindings.findChildViewById(rootView, id);
      if (llStartDate == null) {
        break missingId;
      }

      id = IdRes.rv_brivevex_history;
      RecyclerView rvBrivevexHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvBrivevexHistory == null) {
        break missingId;
      }

      id = IdRes.search_date;
      TextView searchDate = ViewBindings.findChildViewById(rootView, id);
      if (searchDate == null) {
        break missingId;
      }

      id = IdRes.search_hint;
      TextView searchHint = ViewBindings.findChildViewById(rootView, id);
      if (searchHint == null) {
        break missingId;
      }

      id = IdRes.search_title;
      TextView searchTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchTitle == null) {
        break missingId;
      }

      id = IdRes.sp_line;
      View spLine = ViewBindings.findChildViewById(rootView, id);
      if (spLine == null) {
        break missingId;
      }

      id = IdRes.tool_bar;
      MaterialToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = IdRes.trade_history;
      TextView tradeHistory = ViewBindings.findChildViewById(rootView, id);
      if (tradeHistory == null) {
        break missingId;
      }

      id = IdRes.tv_search_end_date;
      TextView tvSearchEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchEndDate == null) {
        break missingId;
      }

      id = IdRes.tv_search_start_date;
      TextView tvSearchStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchStartDate == null) {
        break missingId;
      }

      id = IdRes.view_black_screen;
      View viewBlackScreen = ViewBindings.findChildViewById(rootView, id);
      if (viewBlackScreen == null) {
        break missingId;
      }

      // Reached only after all twenty-seven lookups succeed. The cast can still throw
      // ClassCastException if the root is not a ConstraintLayout, even though every child was
      // found.
      return new BrivevexHistoryBinding((ConstraintLayout) rootView, btnClose, btnDateSearch,
          btnSearch, calendar, chipCustomDays, chipSevenDays, chipSixtyDays, chipThirtyDays,
          clDateSearch, dateChipGroup, dateTo, flEndDate, flStartDate, groupCostomSearch,
          groupDateSearch, llEndDate, llStartDate, rvBrivevexHistory, searchDate, searchHint,
          searchTitle, spLine, toolBar, tradeHistory, tvSearchEndDate, tvSearchStartDate,
          viewBlackScreen);
    }
    // Turns the numeric id into its full resource name of the form package:type/entry for the
    // message. getResourceName throws Resources.NotFoundException for an id unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces to callers as NullPointerException; no partial binding exists
    // because the constructor never ran.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
