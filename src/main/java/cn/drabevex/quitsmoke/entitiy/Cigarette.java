package cn.drabevex.quitsmoke.entitiy;

/**
 * The cigarette the user smokes: brand, price of a pack, tar of one cigarette and cigarettes per pack.
 */
public class Cigarette {
    private String brand;
    private double price;//每包价格
    private double tar;//每支焦油含量
    private int qty;//每包支数

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getTar() {
        return tar;
    }

    public void setTar(double tar) {
        this.tar = tar;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }
}
