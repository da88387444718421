/*
 * Response holding a list of AddressBean. getRows and setRows read and write the package-private
 * addresses field, not a field named rows.
 */
package com.example.yuwentianxia.data.address;

import com.example.yuwentianxia.data.BaseBean;

import java.util.List;

public class AddressListStructure extends BaseBean {

    List<AddressBean> addresses;

    @Override
    public List<AddressBean> getRows() {
        return addresses;
    }

    public void setRows(List<AddressBean> addresses) {
        this.addresses = addresses;
    }
}
