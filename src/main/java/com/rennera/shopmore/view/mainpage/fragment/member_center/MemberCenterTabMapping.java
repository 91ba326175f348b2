package com.rennera.shopmore.view.mainpage.fragment.member_center;

// Maps MemberTabType ordinals to switch branch numbers.
public abstract class MemberCenterTabMapping {

    public static final int[] $EnumSwitchMapping$0;

    static {
        // Indexed by ordinal; any OptionTag constant not listed keeps 0 and matches no branch.
        int[] mapping = new int[MemberCenterFragment.OptionTag.values().length];
        // Guarded one by one so a constant missing at run time skips only its slot.
        try {
            mapping[MemberCenterFragment.OptionTag.MINE.ordinal()] = 1;
        }
        catch (NoSuchFieldError e) {}
        try {
            mapping[MemberCenterFragment.OptionTag.SETTING.ordinal()] = 2;
        }
        catch (NoSuchFieldError e) {}
        try {
            mapping[MemberCenterFragment.OptionTag.ABOUT.ordinal()] = 3;
        }
        catch (NoSuchFieldError e) {}
        try {
            mapping[MemberCenterFragment.OptionTag.MY_SHIP.ordinal()] = 4;
        }
        catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
