package app.launch;

/**
 * 手机品牌相关的工具
 */
public final class PhoneBrands {

    /**
     * 手机品牌名定义
     */
    public static final String[] brandNames = {
            "OPPO",
            "VIVO",
            "XiaoMi",
            "HuaWei",
    };

}
