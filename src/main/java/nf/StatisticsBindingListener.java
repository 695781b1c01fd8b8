package nf;

/** The click callback of the statistics layout's binding: sourceId names the clicked view. */
public interface StatisticsBindingListener {
    void handleClick(int sourceId);
}
