/*
 * Holds one q_name, q_icon and q_value triple with a readable toString.
 */
package com.mivilia.bean;

public class QingShaoShengYaBean extends BaseBean {

    /*"q_name": "口语",
      "q_icon": "",
      "q_value": "13%"*/

    public String q_name;
    public String q_icon;
    public String q_value;

    @Override
    public String toString() {
        // Output looks like QingShaoShengYaBean{q_name='a', q_icon='b', q_value='c'}; a null field
        // prints as 'null' inside the quotes.
        return "QingShaoShengYaBean{" +
                "q_name='" + q_name + '\'' +
                ", q_icon='" + q_icon + '\'' +
                ", q_value='" + q_value + '\'' +
                '}';
    }
}
