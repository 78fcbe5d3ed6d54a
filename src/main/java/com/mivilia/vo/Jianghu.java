/*
 * Rule tag record with an id, logo, name and detail content, plus its related topics as a list of
 * Topic.
 */
package com.mivilia.vo;

import com.mivilia.bean.BaseBean;

import java.util.List;

public class Jianghu extends BaseBean {

public int rule_tag_id; //rule_tag_id规则标签ID 

public String rule_tag_logoUrl; //rule_tag_logoUrl规则标签logo地址

public String rule_tag_name; //rule_tag_name规则标签名称 

public String rule_tag_content; //rule_tag_content规则标签详情内容 

/**
 * No default list is created, so this stays null unless set.
 */
public List<Topic> topic_list; //topic_list数据列表，参考话题列表 

}
