// Stand-in for the backend's tax-calculator page (税费计算器), which can't be had: see the class comment.
package com.renratra.besthousec.stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;

/**
 * The tax-calculator page that TaxationCountingUrlActivity shows (GET tool/taxation?price=&area=):
 * for a total price in 万元 and a floor area in ㎡ it lists the taxes of a home purchase in 元:
 * deed tax (契税) 1% up to 90㎡, 1.5% up to 144㎡, 3% above; personal income tax (个人所得税) 1%;
 * stamp duty (印花税) a flat 5 元 for the certificate. Without a price or area, or with one that
 * is no positive number, it says what is missing instead.
 */
class TaxPage {

    static String render(Map<String, String> query) {
        String price = query.getOrDefault("price", "").trim();
        String area = query.getOrDefault("area", "").trim();
        StringBuilder body = new StringBuilder("<h3>税费计算器</h3>");
        BigDecimal p = positive(price);
        BigDecimal a = positive(area);
        if (p == null) {
            body.append("<p class=\"error\">请输入房屋总价</p>");
        } else if (a == null) {
            body.append("<p class=\"error\">请输入房屋面积</p>");
        } else {
            BigDecimal yuan = p.multiply(BigDecimal.valueOf(10000));
            BigDecimal deedRate = a.compareTo(BigDecimal.valueOf(90)) <= 0 ? new BigDecimal("0.01")
                    : a.compareTo(BigDecimal.valueOf(144)) <= 0 ? new BigDecimal("0.015") : new BigDecimal("0.03");
            BigDecimal deed = yuan.multiply(deedRate);
            BigDecimal income = yuan.multiply(new BigDecimal("0.01"));
            BigDecimal stamp = BigDecimal.valueOf(5);
            BigDecimal total = deed.add(income).add(stamp);
            body.append("<p>房屋总价：").append(plain(p)).append("万元，面积：").append(plain(a)).append("㎡</p>")
                    .append("<table>")
                    .append(row("契税（" + plain(deedRate.movePointRight(2)) + "%）", deed))
                    .append(row("个人所得税（1%）", income))
                    .append(row("印花税", stamp))
                    .append(row("合计", total))
                    .append("</table>");
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>税费计算器</title></head><body>"
                + body + "</body></html>";
    }

    private static String row(String name, BigDecimal yuan) {
        return "<tr><td>" + name + "</td><td class=\"value\">" + plain(yuan.setScale(2, RoundingMode.HALF_UP)) + "元</td></tr>";
    }

    private static String plain(BigDecimal v) {
        return v.stripTrailingZeros().toPlainString();
    }

    private static BigDecimal positive(String s) {
        try {
            BigDecimal v = new BigDecimal(s);
            return v.signum() > 0 ? v : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
