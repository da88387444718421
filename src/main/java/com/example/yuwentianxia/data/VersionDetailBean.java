package com.example.yuwentianxia.data;

public class VersionDetailBean {
}
