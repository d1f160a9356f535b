/*
 * A plain getter and setter holder for one poll answer, which TextToImageCreateFragment switches
 * on by status. Only the fields of the current status are meaningful: list is read only at status
 * 2, and error only at 3 or 5. progress is a fraction that is multiplied by 100 for display, so
 * 0.5 shows as 50. total and index fill the queue text.
 */
package com.braranor.boseai.ui.text2image.model;

import java.util.List;

/** State of a queued task: status 0 queue (index of total), 1 running (progress, eta), 2 done (list), 3/5 failed (error). */
public class TaskAddInfoBean {
    private int status;
    private int total;
    private int index;
    private double progress;
    private double etaRelative;
    private String taskId;
    private List<TaskAddImageBean> list;
    private String error;

    public TaskAddInfoBean(int status) { this.status = status; }

    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public int getTotal() { return total; }
    public void setTotal(int total) { this.total = total; }
    public int getIndex() { return index; }
    public void setIndex(int index) { this.index = index; }
    public double getProgress() { return progress; }
    public void setProgress(double progress) { this.progress = progress; }
    public double getEtaRelative() { return etaRelative; }
    public void setEtaRelative(double etaRelative) { this.etaRelative = etaRelative; }
    public String getTaskId() { return taskId; }
    public void setTaskId(String taskId) { this.taskId = taskId; }
    public List<TaskAddImageBean> getList() { return list; }
    public void setList(List<TaskAddImageBean> list) { this.list = list; }
    public String getError() { return error; }
    public void setError(String error) { this.error = error; }
}
