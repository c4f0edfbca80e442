/*
 * A plain holder for summary figures kept as strings, whose getters turn a missing value into a
 * display default and reformat numeric ones to two decimals. Setters store the text unchanged, and
 * toString prints the raw fields, so it can show null where a getter shows a default.
 */
package cn.drabevex.quitsmoke.entitiy;

import java.util.Locale;

public class SmokeStatistic {
    private String statisticName;//节点名称
    private String statisticQty;//戒烟天数
    private String statisticTar;//吸入毒素
    private String statisticPrice;//节约金额
    private String statisticLife;//延寿
    private String statisticType;//节点

    public SmokeStatistic() {
    }

    public String getStatisticName() {
        return statisticName == null ? "" : statisticName;
    }

    public void setStatisticName(String statisticName) {
        this.statisticName = statisticName;
    }

    public String getStatisticQty() {
        return statisticQty == null ? "0" : statisticQty;
    }

    public void setStatisticQty(String statisticQty) {
        this.statisticQty = statisticQty;
    }

    /**
     * A stored value is parsed and printed with two decimals in Locale.ENGLISH so the separator is
     * always a dot, e.g. "3.456" becomes "3.46"; text that is not a number throws
     * NumberFormatException.
     */
    public String getStatisticTar() {
        return statisticTar == null ? "0.00" : String.format(Locale.ENGLISH, "%.2f", Double.parseDouble(statisticTar));
    }

    public void setStatisticTar(String statisticTar) {
        this.statisticTar = statisticTar;
    }

    public String getStatisticPrice() {
        return statisticPrice == null ? "0.00" : String.format(Locale.ENGLISH,"%.2f",Double.parseDouble(statisticPrice));
    }

    public void setStatisticPrice(String statisticPrice) {
        this.statisticPrice = statisticPrice;
    }

    public String getStatisticLife() {
        return statisticLife == null ? "0.00" : String.format(Locale.ENGLISH,"%.2f",Double.parseDouble(statisticLife));
    }

    public void setStatisticLife(String statisticLife) {
        this.statisticLife = statisticLife;
    }

    /**
     * Unlike the other getters, this one returns null when nothing was set.
     */
    public String getStatisticType() {
        return statisticType;
    }

    public void setStatisticType(String statisticType) {
        this.statisticType = statisticType;
    }

    @Override
    public String toString() {
        return "SmokeStatistic{" +
                "statisticName='" + statisticName + '\'' +
                ", statisticQty='" + statisticQty + '\'' +
                ", statisticTar='" + statisticTar + '\'' +
                ", statisticPrice='" + statisticPrice + '\'' +
                ", statisticLife='" + statisticLife + '\'' +
                ", statisticType='" + statisticType + '\'' +
                '}';
    }
}
