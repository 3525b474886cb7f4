// Stand-in for citypicker (com.lljjcoder) Interface.OnCityItemClickListener under its obfuscated name `a.a_2`, not
// served on Maven Central. a = onSelected.
package com.lljjcoder.a;

import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

public abstract class a_2 {
    public void a(ProvinceBean province, CityBean city, DistrictBean district) {
    }
}
