/*
 * Binds a reward dialog layout, with its field, token, entry and banner views, to eight settable
 * values: reward text, reward count, a dolphin count model, a float scale, two number holders, an
 * animal model and a list of bubble rewards. Each setter stores its value, sets one bit in
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits under the
 * object's lock and updates only the views whose bits are set. Two included layouts, an animal
 * item and a bubble reward container, are registered as contained bindings, so invalidation and
 * pending checks reach them and they are flushed at the end of every pass. The array constructor
 * depends on mapBindings having filled all 84 slots, because every view handed to the superclass
 * is read from that array by index.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import formatting.CurrencyFormatter;
import playgame.free.win.dolphin.R;

public class DolphinGameBinding extends RewardDialogBinding {
  /**
   * One include group on the root (slot 0) places two included layouts at slots 7 and 8, matched
   * by layout name and resource id; the size 84 matches the slot count the constructor passes to
   * mapBindings.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view resource ids to slots 6 through 83 so mapBindings can place those views by id; slot
   * 0 is the root, and slots 1 to 5 have no entry here.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(84);
    sIncludes.setIncludes(0, new String[] {"view_placeholder_drag", "view_bubble_rewards"}, new int[] {7, 8}, new int[] {R.layout.view_placeholder_drag, R.layout.view_bubble_rewards});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.test_money, 6);
    sViewsWithIds.put(R.id.iv_sky, 9);
    sViewsWithIds.put(R.id.guideline_notch, 10);
    sViewsWithIds.put(R.id.container_tokens, 11);
    sViewsWithIds.put(R.id.iv_token, 12);
    sViewsWithIds.put(R.id.tv_speed, 13);
    sViewsWithIds.put(R.id.space_field_top, 14);
    sViewsWithIds.put(R.id.iv_field, 15);
    sViewsWithIds.put(R.id.view_symbols_real, 16);
    sViewsWithIds.put(R.id.iv_shade_animal, 17);
    sViewsWithIds.put(R.id.iv_top_animal, 18);
    sViewsWithIds.put(R.id.space_level_upgrade, 19);
    sViewsWithIds.put(R.id.level_upgrade_1, 20);
    sViewsWithIds.put(R.id.level_upgrade_2, 21);
    sViewsWithIds.put(R.id.level_upgrade_3, 22);
    sViewsWithIds.put(R.id.level_upgrade_4, 23);
    sViewsWithIds.put(R.id.view_drag_container, 24);
    sViewsWithIds.put(R.id.view_symbols, 25);
    sViewsWithIds.put(R.id.space_grid, 26);
    sViewsWithIds.put(R.id.symbol_square_01, 27);
    sViewsWithIds.put(R.id.symbol_box_01, 28);
    sViewsWithIds.put(R.id.symbol_square_02, 29);
    sViewsWithIds.put(R.id.symbol_box_02, 30);
    sViewsWithIds.put(R.id.symbol_square_03, 31);
    sViewsWithIds.put(R.id.symbol_box_03, 32);
    sViewsWithIds.put(R.id.symbol_square_04, 33);
    sViewsWithIds.put(R.id.symbol_box_04, 34);
    sViewsWithIds.put(R.id.symbol_square_05, 35);
    sViewsWithIds.put(R.id.symbol_box_05, 36);
    sViewsWithIds.put(R.id.symbol_square_06, 37);
    sViewsWithIds.put(R.id.symbol_box_06, 38);
    sViewsWithIds.put(R.id.symbol_square_07, 39);
    sViewsWithIds.put(R.id.symbol_box_07, 40);
    sViewsWithIds.put(R.id.symbol_square_08, 41);
    sViewsWithIds.put(R.id.symbol_box_08, 42);
    sViewsWithIds.put(R.id.symbol_square_09, 43);
    sViewsWithIds.put(R.id.symbol_box_09, 44);
    sViewsWithIds.put(R.id.symbol_square_10, 45);
    sViewsWithIds.put(R.id.symbol_box_10, 46);
    sViewsWithIds.put(R.id.symbol_square_11, 47);
    sViewsWithIds.put(R.id.symbol_box_11, 48);
    sViewsWithIds.put(R.id.symbol_square_12, 49);
    sViewsWithIds.put(R.id.symbol_box_12, 50);
    sViewsWithIds.put(R.id.container_entry_recycler, 51);
    sViewsWithIds.put(R.id.container_entry_buy_shortcut, 52);
    sViewsWithIds.put(R.id.container_entry_store, 53);
    sViewsWithIds.put(R.id.tv_recycler, 54);
    sViewsWithIds.put(R.id.tv_store, 55);
    sViewsWithIds.put(R.id.iv_rules, 56);
    sViewsWithIds.put(R.id.guideline_top_entry, 57);
    sViewsWithIds.put(R.id.group_gift, 58);
    sViewsWithIds.put(R.id.group_rankings, 59);
    sViewsWithIds.put(R.id.group_dolphin, 60);
    sViewsWithIds.put(R.id.group_speed, 61);
    sViewsWithIds.put(R.id.group_wheel, 62);
    sViewsWithIds.put(R.id.group_cash, 63);
    sViewsWithIds.put(R.id.frame_gift, 64);
    sViewsWithIds.put(R.id.frame_rankings, 65);
    sViewsWithIds.put(R.id.frame_dolphin, 66);
    sViewsWithIds.put(R.id.frame_speed, 67);
    sViewsWithIds.put(R.id.frame_wheel, 68);
    sViewsWithIds.put(R.id.banner_gift, 69);
    sViewsWithIds.put(R.id.banner_rankings, 70);
    sViewsWithIds.put(R.id.banner_dolphin, 71);
    sViewsWithIds.put(R.id.banner_speed, 72);
    sViewsWithIds.put(R.id.banner_wheel, 73);
    sViewsWithIds.put(R.id.iv_gift, 74);
    sViewsWithIds.put(R.id.iv_rankings, 75);
    sViewsWithIds.put(R.id.iv_dolphin, 76);
    sViewsWithIds.put(R.id.iv_speed, 77);
    sViewsWithIds.put(R.id.iv_wheel, 78);
    sViewsWithIds.put(R.id.iv_cash, 79);
    sViewsWithIds.put(R.id.tv_append_coin, 80);
    sViewsWithIds.put(R.id.tv_append_cash, 81);
    sViewsWithIds.put(R.id.container_anim, 82);
    sViewsWithIds.put(R.id.view_anchor, 83);
  }

  /**
   * Root ConstraintLayout taken from slot 0; the constructor clears its tag like the other
   * directly bound views.
   */
  public final ConstraintLayout rootLayout2;

  /**
   * Every bit starts set, so the binding counts as pending until the constructor's invalidateAll
   * narrows the flags to 0x400. Bits 0x4 through 0x200 each stand for one variable, and 0x400
   * means everything must be rebound.
   */
  public long mDirtyFlags = -1L;

  public DolphinGameBinding(DataBindingComponent bindingComponent,
      View root) {
    // mapBindings walks the inflated root once and fills an 84-slot array from the include and id
    // tables; the other constructor then takes every view from that array.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 84, sIncludes, sViewsWithIds));
  }

  public DolphinGameBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 2 as the observable local field count, then each view by slot index; a cast throws
    // ClassCastException if the layout holds a different view type at that slot. Slot 6 is wrapped
    // with TestMoneyBinding.bind only when that view exists, so a layout without it gives a null
    // binding.
    super(bindingComponent, root, 2,
        (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        ,(androidx.appcompat.widget.AppCompatTextView) bindings[71]
        ,(androidx.appcompat.widget.AppCompatTextView) bindings[3]
        ,(androidx.appcompat.widget.AppCompatTextView) bindings[69]
        ,(androidx.appcompat.widget.AppCompatTextView) bindings[70]
        ,(androidx.appcompat.widget.AppCompatTextView) bindings[72]
        ,(androidx.appcompat.widget.AppCompatTextView) bindings[73]
        ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[82]
        ,(app.databinding.BubbleRewardBinding) bindings[8]
        ,(androidx.appcompat.widget.AppCompatImageView) bindings[52]
        ,(androidx.appcompat.widget.AppCompatImageView) bindings[51]
        ,(androidx.appcompat.widget.AppCompatImageView) bindings[53]
        ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        ,(androidx.appcompat.widget.AppCompatImageView) bindings[66]
        ,(androidx.appcompat.widget.AppCompatImageView) bindings[64]
        ,(androidx.appcompat.widget.AppCompatImageView) bindings[65]
        ,(androidx.appcompat.widget.AppCompatImageView) bindings[67]
        ,(androidx.appcompat.widget.AppCompatImageView) bindings[68]
        ,(androidx.constraintlayout.widget.Group) bindings[63]
        ,(androidx.constraintlayout.widget.Group) bindings[60]
        ,(androidx.constraintlayout.widget.Group) bindings[58]
        ,(androidx.constraintlayout.widget.Group) bindings[59]
        ,(androidx.constraintlayout.widget.Group) bindings[61]
        ,(androidx.constraintlayout.widget.Group) bindings[62]
        ,(androidx.constraintlayout.widget.Guideline) bindings[10]
        ,(androidx.constraintlayout.widget.Guideline) bindings[57]
        ,(androidx.appcompat.widget.AppCompatImageView) bindings[79]
        ,(androidx.appcompat.widget.AppCompatImageView) bindings[76]
        ,(androidx.appcompat.widget.AppCompatImageView) bindings[2]
        ,(androidx.appcompat.widget.AppCompatImageView) bindings[15]
        ,(androidx.appcompat.widget.AppCompatImageView) bindings[74]
        ,(androidx.appcompat.widget.AppCompatImageView) bindings[5]
        ,(androidx.appcompat.widget.AppCompatImageView) bindings[75]
        ,(androidx.appcompat.widget.AppCompatImageView) bindings[56]
        ,(androidx.appcompat.widget.AppCompatImageView) bindings[17]
        ,(androidx.appcompat.widget.AppCompatImageView) bindings[9]
        ,(androidx.appcompat.widget.AppCompatImageView) bindings[77]
        ,(androidx.appcompat.widget.AppCompatImageView) bindings[12]
        ,(androidx.appcompat.widget.AppCompatImageView) bindings[18]
        ,(androidx.appcompat.widget.AppCompatImageView) bindings[78]
        ,(com.airbnb.lottie.LottieAnimationView) bindings[20]
        ,(com.airbnb.lottie.LottieAnimationView) bindings[21]
        ,(com.airbnb.lottie.LottieAnimationView) bindings[22]
        ,(com.airbnb.lottie.LottieAnimationView) bindings[23]
        ,(app.databinding.AnimalItemBaseBinding) bindings[7]
        ,(android.widget.Space) bindings[14]
        ,(android.widget.Space) bindings[26]
        ,(android.widget.Space) bindings[19]
        ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
        ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
        ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
        ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
        ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
        ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
        ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
        ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
        ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
        ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
        ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
        ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[50]
        ,(android.view.View) bindings[27]
        ,(android.view.View) bindings[29]
        ,(android.view.View) bindings[31]
        ,(android.view.View) bindings[33]
        ,(android.view.View) bindings[35]
        ,(android.view.View) bindings[37]
        ,(android.view.View) bindings[39]
        ,(android.view.View) bindings[41]
        ,(android.view.View) bindings[43]
        ,(android.view.View) bindings[45]
        ,(android.view.View) bindings[47]
        ,(android.view.View) bindings[49]
        ,bindings[6] != null ? TestMoneyBinding.bind((android.view.View) bindings[6]) : null
        ,(androidx.appcompat.widget.AppCompatTextView) bindings[81]
        ,(androidx.appcompat.widget.AppCompatTextView) bindings[80]
        ,(androidx.appcompat.widget.AppCompatTextView) bindings[1]
        ,(androidx.appcompat.widget.AppCompatTextView) bindings[54]
        ,(androidx.appcompat.widget.AppCompatTextView) bindings[13]
        ,(androidx.appcompat.widget.AppCompatTextView) bindings[55]
        ,(android.view.View) bindings[83]
        ,(com.symero.ui.widget.DragContainerView) bindings[24]
        ,(android.view.View) bindings[25]
        ,(android.view.View) bindings[16]
        );
    // Clears the tags of the directly bound views once the slot array has been built from them.
    this.titleView.setTag(null);
    this.countView.setTag(null);
    // Each included binding is marked as contained by this one, which is what lets this binding
    // invalidate, check and flush it.
    this.setContainedBinding(this.containerBubble);
    this.rightImage.setTag(null);
    this.topImage.setTag(null);
    this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout2.setTag(null);
    this.setContainedBinding(this.animalItem);
    this.subtitleText.setTag(null);
    // setRootTag attaches this binding to the root view. invalidateAll must come last because it
    // touches both included bindings, and those are only assigned once super returns.
    this.setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (animalItem.hasPendingBindings()) {
        return true;
    }
    if (containerBubble.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    // The flags are replaced rather than ORed, since 0x400 alone already matches every mask tested
    // in executeBindings.
    synchronized(this) {
        mDirtyFlags = 0x400L;
    }
    // Both children are invalidated too, so their views refresh in the same pass that flushes
    // them.
    animalItem.invalidateAll();
    containerBubble.invalidateAll();
    requestRebind();
  }

  @Override
  public void setScale(float Scale) {
    // Example: setScale(12f) sets bit 0x20, so the next pass enters only the 0x420 block among
    // this binding's own views and moves topImage to a translationX of 12 pixels.
    this.scale = Scale;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    // The integer is this variable's property id, so observers of that property are told it
    // changed; each setter passes its own id.
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public void setBubbleRewards(java.util.List<com.symero.spi.model.BubbleReward> BubbleRewards) {
    // Only the list reference is stored, and changes made inside the list set no bit, so the
    // rewards are pushed again only when this setter is called again.
    this.bubbleRewards = BubbleRewards;
    synchronized(this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  /**
   * Writes nodelInfo (bit 0x40), which feeds titleView together with rewardText.
   */
  @Override
  public void setNodelInfo(com.symero.spi.model.NodelInfo BubbleNodelInfo) {
    this.nodelInfo = BubbleNodelInfo;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  public void setDolphinNumModel(com.symero.spi.model.DolphinNumModel DolphinNumModel) {
    // A null model is accepted; executeBindings treats it as a total of 0, which hides countView
    // and rightImage.
    this.dolphinNumModel = DolphinNumModel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  @Override
  public void setRewardCount(int RewardCount) {
    // Bit 0x8 is checked only by the 0x408 mask, where the count becomes the included animal
    // item's price index.
    this.rewardCount = RewardCount;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(38);
    super.requestRebind();
  }

  @Override
  public void setAnimalModel(com.symero.spi.model.AnimalModel AnimalModel) {
    // Bit 0x80 passes the model to the included animal item through setModel, and a null model is
    // forwarded as it is.
    this.animalModel = AnimalModel;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(43);
    super.requestRebind();
  }

  /**
   * Writes the bubbleNodelInfo field (bit 0x200), which feeds subtitleText.
   */
  @Override
  public void setBubbleNodelInfo(com.symero.spi.model.NodelInfo BubbleNodelInfo) {
    this.bubbleNodelInfo = BubbleNodelInfo;
    synchronized(this) {
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(52);
    super.requestRebind();
  }

  @Override
  public void setRewardText(java.lang.String RewardText) {
    // Bit 0x4 shares the 0x444 mask with nodelInfo, so changing either one reformats the whole
    // title.
    this.rewardText = RewardText;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(55);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    // The flags are copied and zeroed under the lock, so a setter that runs during this pass sets
    // fresh bits and schedules another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Each field is read once into a local, so every block in this pass works from the same
    // values.
    java.lang.String rewardText = this.rewardText;
    int rewardCount = this.rewardCount;
    com.symero.spi.model.DolphinNumModel dolphinNumModel = this.dolphinNumModel;
    float scale = this.scale;
    com.symero.spi.model.NodelInfo bubbleNodelInfo = this.bubbleNodelInfo;
    com.symero.spi.model.AnimalModel animalModel = this.animalModel;
    java.util.List<com.symero.spi.model.BubbleReward> bubbleRewards = this.bubbleRewards;
    com.symero.spi.model.NodelInfo nodelInfo = this.nodelInfo;

    // Results start as null, 0 or false. Each one is written to a view only under the same mask
    // that computed it, so a default is never shown for a block that did not run.
    java.lang.String titleHelper = null;
    java.lang.String countViewJavaLangStringCountValDolphinNumModelGetTotal = null;
    boolean dolphinNumModelGetTotalLessThanEquals0 = false;
    int countViewJavaLangStringCountValDolphinNumModelGetTotalBooleanTrue8Boolean2Visible = 0;
    int countViewJavaLangStringCountValDolphinNumModelGetTotal2 = 0;
    java.lang.String nodelInfoHelper = null;
    long bubbleNodelInfoNum = 0;
    long nodelInfoNum = 0;

    // Each mask pairs a variable's dirty bit with the invalidate-all bit 0x400.
    if ((dirtyFlags & 0x444L) != 0) {
      // Example: a nodelInfo whose number is 250 gives formatWithNumber(rewardText, 250); a null
      // nodelInfo passes 0, and the title is still written.
      bubbleNodelInfoNum = (nodelInfo != null) ? nodelInfo.getNumber() : 0;
      titleHelper = CurrencyFormatter.INSTANCE.formatWithNumber(rewardText, bubbleNodelInfoNum);
    }
    if ((dirtyFlags & 0x410L) != 0) {

      // Example: a total of 3 gives the text "3" with VISIBLE. A total of 0, a negative total or a
      // null model gives GONE, but the text is still written, as "0" or the negative number.
      countViewJavaLangStringCountValDolphinNumModelGetTotal2 = (dolphinNumModel != null) ? dolphinNumModel.getTotal() : 0;


      dolphinNumModelGetTotalLessThanEquals0 = (countViewJavaLangStringCountValDolphinNumModelGetTotal2) <= (0);
      countViewJavaLangStringCountValDolphinNumModelGetTotal = ((java.lang.String.valueOf(countViewJavaLangStringCountValDolphinNumModelGetTotal2)));
      if ((dirtyFlags & 0x410L) != 0) {
        if (dolphinNumModelGetTotalLessThanEquals0) {
          dirtyFlags |= 0x1000L;
        }
        else {
          dirtyFlags |= 0x800L;
        }
      }

      // One visibility value drives both countView and rightImage, so the two always show or hide
      // together.
      countViewJavaLangStringCountValDolphinNumModelGetTotalBooleanTrue8Boolean2Visible = ((dolphinNumModelGetTotalLessThanEquals0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // Bit 0x200 is the bubbleNodelInfo field; a null value is formatted as 0.
    if ((dirtyFlags & 0x600L) != 0) {
      nodelInfoNum = (bubbleNodelInfo != null) ? bubbleNodelInfo.getNumber() : 0;
      // Unlike the title, this text is formatted from the number alone, without rewardText.
      nodelInfoHelper = CurrencyFormatter.INSTANCE.formatNumber(nodelInfoNum);
    }
    if ((dirtyFlags & 0x444L) != 0) {
      // All view writes come after every value has been computed. TextViewBindingAdapter.setText
      // leaves the view alone when the new text equals the current text.
      TextViewBindingAdapter.setText(this.titleView, titleHelper);
    }
    if ((dirtyFlags & 0x410L) != 0) {
      this.countView.setVisibility(countViewJavaLangStringCountValDolphinNumModelGetTotalBooleanTrue8Boolean2Visible);
      TextViewBindingAdapter.setText(this.countView, countViewJavaLangStringCountValDolphinNumModelGetTotal);
      this.rightImage.setVisibility(countViewJavaLangStringCountValDolphinNumModelGetTotalBooleanTrue8Boolean2Visible);
    }
    if ((dirtyFlags & 0x500L) != 0) {

      // The list goes to the included bubble container through setRewards, and a null list is
      // forwarded unchanged.
      this.containerBubble.setRewards(bubbleRewards);
    }
    if ((dirtyFlags & 0x420L) != 0) {
      // translationX needs API 11
      if (ViewDataBinding.getBuildSdkInt() >= 11) {

        // On a build SDK below 11 this write is skipped and topImage keeps its previous
        // translation; otherwise the scale value is used directly as the offset in pixels.
        this.topImage.setTranslationX(scale);
      }
    }
    if ((dirtyFlags & 0x480L) != 0) {

      this.animalItem.setModel(animalModel);
    }
    if ((dirtyFlags & 0x408L) != 0) {

      // Example: setRewardCount(2) sets only 0x8, so among this binding's own views only this
      // block runs, and the child flushes follow.
      this.animalItem.setPriceIndex(rewardCount);
    }
    if ((dirtyFlags & 0x600L) != 0) {
      TextViewBindingAdapter.setText(this.subtitleText, nodelInfoHelper);
    }
    // Children are flushed after the parent has handed them new values, so the model, price index
    // and rewards they just got take effect in this same pass; these calls run on every pass, even
    // when no own bit was set.
    executeBindingsOn(this.animalItem);
    executeBindingsOn(this.containerBubble);
  }
}
