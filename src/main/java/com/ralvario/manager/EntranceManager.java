/*
 * Builds entrance entries (title, drawable, type) from three resource arrays that the singleton
 * reads once, and stores each channel's chosen entrance types in preferences. Each channel's get
 * method reads a comma-separated list of type numbers under its key, falling back to a fixed
 * default string, and turns it into beans through getSelectEntrances. The matching save method
 * writes the list back in the same format. When a user is passed, the key is prefixed with that
 * user's id, so selections are kept per user. getEntrances does the matching: select keeps the
 * caller's order, and unselect returns the complement in resource order.
 */
package com.ralvario.manager;

import android.content.Context;
import android.content.res.TypedArray;

import com.ralvario.R;
import com.ralvario.bean.EntranceBean;
import com.ralvario.bean.StorageUser;
import com.ralvario.utils.PreferenceUtils;

import java.util.ArrayList;

public class EntranceManager {

	/**
	 * E_titles, E_drawables and E_type are parallel arrays: index j of each describes the same
	 * entrance, and setBean reads all three at j.
	 */
	private String[] E_titles;
	private TypedArray E_drawables;
	public int[] E_type;
	/**
	 * Built with the first context passed to getInstance; later contexts are ignored.
	 */
	private static volatile EntranceManager manager;

	/**
	 * Separator used by split in getChannelEntrance and by the join in saveChannelEntrance. split
	 * treats it as a regex, which a plain comma satisfies.
	 */
	private String saveText = ",";

	EntranceManager(Context context) {
		this.context = context;
		E_titles = context.getResources().getStringArray(R.array.entrance_title);
		E_drawables = context.getResources().obtainTypedArray(R.array.entrance_drawable);
		E_type = context.getResources().getIntArray(R.array.entrance_type);

	}

	public static EntranceManager getInstance(Context context) {
		if (manager == null) {
			synchronized (EntranceManager.class) {
				if (manager == null) {
					manager = new EntranceManager(context);
				}
			}
		}
		return manager;
	}

	public TypedArray getE_drawables() {
		return E_drawables;
	}

	public String[] getE_titles() {
		return E_titles;
	}

	public int[] getE_type() {
		return E_type;
	}

	/**
	 * // 全部入口过滤入参为null
	 */
	public ArrayList<EntranceBean> getUnSelectEntrances(ArrayList<Integer> unSelectTypes) {
		// A column limit of -1 means no limit on the number of entries.
		return getUnSelectEntrances(unSelectTypes, -1);
	}

	public ArrayList<EntranceBean> getUnSelectEntrances(ArrayList<Integer> unSelectTypes, int columnNums) {
		return getEntrances(unSelectTypes, columnNums, false);
	}

	public ArrayList<EntranceBean> getSelectEntrances(ArrayList<Integer> selectTypes) {
		return getSelectEntrances(selectTypes, -1);
	}

	public ArrayList<EntranceBean> getSelectEntrances(ArrayList<Integer> selectTypes, int columnNums) {
		return getEntrances(selectTypes, columnNums, true);
	}

	/**
	 * With no types given, the unselect case returns every entrance and the select case returns an
	 * empty list. Example with E_type {0,1,2,3}: select [3,1] gives beans for 3 then 1, and
	 * unselect [3,1] gives 0 then 2. columnNums caps the result size, so select [3,1] with a limit
	 * of 1 returns only type 3. Types not in E_type are skipped, and a type listed twice in select
	 * yields two beans.
	 */
	private ArrayList<EntranceBean> getEntrances(ArrayList<Integer> entraceTypes, int columnNums, boolean select) {
		ArrayList<EntranceBean> beans = new ArrayList<>();
		if (entraceTypes == null || entraceTypes.size() == 0) {
			if (!select) {
				// 获取所有入口
				for (int i = 0; i < E_type.length; i++) {
					EntranceBean bean = setBean(i, select);
					beans.add(bean);
					if (columnNums != -1 && beans.size() == columnNums) {
						break;
					}
				}
			}

			return beans;
		}

		// 过滤选项
		if (select) {
			for (int i = 0; i < entraceTypes.size(); i++) {
				int type = entraceTypes.get(i);
				for (int j = 0; j < E_type.length; j++) {
					if (type == E_type[j]) {
						EntranceBean bean = setBean(j, select);
						beans.add(bean);
						if (columnNums != -1 && beans.size() == columnNums) {
							return beans;
						}
						// Stops at the first index holding this type, so a value repeated in
						// E_type maps only to its first entry.
						break;
					}
				}
			}

		} else {
			for (int i = 0; i < E_type.length; i++) {
				if (!entraceTypes.contains(E_type[i])) {
					EntranceBean bean = setBean(i, select);
					beans.add(bean);
					if (columnNums != -1 && beans.size() == columnNums) {
						break;
					}
				}
			}

		}

		return beans;
	}

	private EntranceBean setBean(int j, boolean select) {
		EntranceBean bean = new EntranceBean();
		bean.title = E_titles[j];
		bean.drawable = E_drawables.getDrawable(j);
		bean.type = E_type[j];
		bean.select = select;

		return bean;
	}

	public ArrayList<Integer> getTypes(ArrayList<EntranceBean> entrances) {
		if (entrances == null || entrances.size() == 0) {
			// Returns null, not an empty list, when there are no entrances; getEntrances treats
			// null and empty the same way.
			return null;
		}
		ArrayList<Integer> unSelectEntrances = new ArrayList<>();
		for (int i = 0; i < entrances.size(); i++) {
			unSelectEntrances.add(entrances.get(i).type);
		}
		return unSelectEntrances;
	}

	private Context context;

	public ArrayList<EntranceBean> getQesBankEntrance(StorageUser user) {
		// With a user, the key is the user's id followed by _qesbank_entrance; without one, a
		// single shared key is used.
		String key = user == null ? "qesbank_entrance" : user.getId() + "_qesbank_entrance";
		String defaultValue = "5,8,7,9,4,10,6,11";
		return getChannelEntrance(key, defaultValue);
	}

	public void saveQesBankEntrance(StorageUser user, ArrayList<Integer> selected) {
		String key = user == null ? "qesbank_entrance" : user.getId() + "_qesbank_entrance";
		saveChannelEntrance(key, selected);
	}

	public ArrayList<EntranceBean> getHomeEntrance(StorageUser user) {
		String key = user == null ? "home_entrance" : user.getId() + "_home_entrance";
		String defaultValue = "0,18,17,1,8,5,15";
		ArrayList<EntranceBean> entrance = getChannelEntrance(key, defaultValue);
		// Appends a 全部 entry with type -1 after the saved entries; -1 matches no E_type value.
		EntranceBean bean = new EntranceBean();
		bean.drawable = context.getResources().getDrawable(R.drawable.entrance_all);
		bean.type = -1;
		bean.title = "全部";
		entrance.add(bean);
		return entrance;
	}

	public void saveHomeEntrance(StorageUser user, ArrayList<Integer> selected) {
		String key = user == null ? "home_entrance" : user.getId() + "_home_entrance";
		saveChannelEntrance(key, selected);
	}

	public ArrayList<EntranceBean> getTiKuHHomeEntrance(StorageUser user) {
		String key = user == null ? "home_tiku_entrance" : user.getId() + "_home_tiku_entrance";
		String defaultValue = "5,8,7,4,9,10,6";
		ArrayList<EntranceBean> entrance = getChannelEntrance(key, defaultValue);
		EntranceBean bean = new EntranceBean();
		bean.drawable = context.getResources().getDrawable(R.drawable.entrance_all);
		bean.type = -1;
		bean.title = "全部";
		entrance.add(bean);
		return entrance;
	}

	public void saveTiKuHomeEntrance(StorageUser user, ArrayList<Integer> selected) {
		String key = user == null ? "home_tiku_entrance" : user.getId() + "_home_tiku_entrance";
		saveChannelEntrance(key, selected);
	}

	public ArrayList<EntranceBean> getZongHeHomeEntrance(StorageUser user) {
		// Uses the same key as getHomeEntrance and saveHomeEntrance, so both channels read and
		// write one stored list. The two defaults apply only until something is saved.
		String key = user == null ? "home_entrance" : user.getId() + "_home_entrance";
		String defaultValue ="19,18,17,1";
		return getChannelEntrance(key, defaultValue);
	}

	public void saveZongHeHomeEntrance(StorageUser user, ArrayList<Integer> selected) {
		String key = user == null ? "home_entrance" : user.getId() + "_home_entrance";
		saveChannelEntrance(key, selected);
	}

	/**
	 * 课程收录入口
	 */
	public ArrayList<EntranceBean> getCurriculumEntrance(StorageUser user) {
		String key = user == null ? "curriculum_entrance" : user.getId() + "_curriculum_entrance";
		String defultValue = "1,2,3,12";//默认填入入口页对应的type
		return getChannelEntrance(key, defultValue);
	}

	public void saveCurriculumEntrance(StorageUser user, ArrayList<Integer> selected) {
		String key = user == null ? "curriculum_entrance" : user.getId() + "_curriculum_entrance";
		saveChannelEntrance(key, selected);
	}

	private ArrayList<EntranceBean> getChannelEntrance(String key, String defultValue) {
		String value = (String) PreferenceUtils.get(key, defultValue);
		// Example: "5,8,7" splits into 5, 8 and 7. Each piece must parse as an int, or
		// Integer.valueOf throws NumberFormatException.
		String[] types = value.split(saveText);
		ArrayList<Integer> infoTypes = new ArrayList<>();
		for (String type : types) {
			infoTypes.add(Integer.valueOf(type));
		}
		return getSelectEntrances(infoTypes);
	}

	private void saveChannelEntrance(String key, ArrayList<Integer> selected) {
		// Joins the types with the separator and no trailing separator, so [5,8,7] becomes
		// "5,8,7"; an empty list stores an empty string.
		StringBuilder infoTypes = new StringBuilder();
		for (int i = 0; i < selected.size(); i++) {
			int type = selected.get(i);

			if (i == (selected.size() - 1)) {
				infoTypes.append(type);
			} else {
				infoTypes.append(type).append(saveText);
			}
		}

		PreferenceUtils.put(key, infoTypes.toString());

	}

}
